/*
 * Holds four shared composable wrappers for the user screen: the "Пользователь" title, a
 * back-arrow icon, a share icon and the articles filter content. The first three wrap instances 0,
 * 8 and 9 of `ComposableSingletons$UserScreenKt$lambda_1$1`.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$UserScreenKt` {

    @JvmField
    val lambda_1: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1232425429,
            `ComposableSingletons$UserScreenKt$lambda_1$1`.INSTANCE,
            false
        )

    @JvmField
    val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(
        -1200983347,
        `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$8`,
        false
    )

    /**
     * Instance 9 has no branch of its own and reaches the else branch, which draws the share icon.
     */
    @JvmField
    val lambda_3: ComposableLambdaImpl = ComposableLambdaImpl(
        -1234329924,
        `ComposableSingletons$UserScreenKt$lambda_1$1`.`INSTANCE$9`,
        false
    )

    /**
     * Wraps the five-argument filter lambda instead of a two-argument content lambda.
     */
    @JvmField
    val lambda_4: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1743884544,
            `ComposableSingletons$UserScreenKt$lambda_4$1`.INSTANCE,
            false
        )
}
