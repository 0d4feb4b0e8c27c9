/*
 * Holds two shared composable wrappers for the logout confirmation dialog. lambda_1 draws "Отмена"
 * with instance 1 of `ComposableSingletons$UserProfileKt$lambda_5$1`, and lambda_2 draws "Выйти"
 * with instance 2.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$LogoutConfirmDialogKt` {
    @JvmField
    val lambda_1: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1370467620,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.`INSTANCE$1`,
            false
        )

    @JvmField
    val lambda_2: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1472017015,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.`INSTANCE$2`,
            false
        )
}
