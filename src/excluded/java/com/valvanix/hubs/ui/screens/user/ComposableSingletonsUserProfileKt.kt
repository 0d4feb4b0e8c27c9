/*
 * Collects eight shared composable wrappers for the user profile screen. Seven of them wrap
 * instances 1 to 7 of `ComposableSingletons$UserScreenKt$lambda_1$1`, which draw section headers,
 * draw the logout box or emit nothing. lambda_5 alone wraps instance 0 of the row-content class,
 * which draws "Показать ещё". Each field is a @JvmField on an object, so it is created once and
 * every caller reads the same wrapper.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$UserProfileKt` {
    @JvmField
    val lambda_1: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1172994709,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$1`,
            false
        )

    /**
     * Wraps instance 2, whose invoke either skips or returns without emitting anything.
     */
    @JvmField
    val lambda_2: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -464968438,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$2`,
            false
        )

    @JvmField
    val lambda_3: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1600569054,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$3`,
            false
        )

    @JvmField
    val lambda_4: ComposableLambdaImpl =
        ComposableLambdaImpl(
            207844609,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$4`,
            false
        )

    /**
     * This is the only wrapper here built on the RowScope class rather than the two-argument
     * screen class.
     */
    @JvmField
    val lambda_5: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -221928908,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.INSTANCE,
            false
        )

    /**
     * Wraps instance 5, which draws "Информация" with subtitle1 typography and 12f padding.
     */
    @JvmField
    val lambda_6: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1868936775,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$5`,
            false
        )

    @JvmField
    val lambda_7: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1067869414,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$6`,
            false
        )

    /**
     * Wraps instance 7, which builds the full-width box holding the error-colored "Выйти из
     * аккаунта" text.
     */
    @JvmField
    val lambda_8: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1702588046,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$7`,
            false
        )
}
