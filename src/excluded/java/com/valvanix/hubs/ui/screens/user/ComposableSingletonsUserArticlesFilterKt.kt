/*
 * Holds two shared composable wrappers for the user articles filter. lambda_1 draws "Статьи" with
 * instance 3 of the row-content class, and lambda_2 draws "Новости" with instance 4.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$UserArticlesFilterKt` {
    @JvmField
    val lambda_1: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -471027243,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.`INSTANCE$3`,
            false
        )

    @JvmField
    val lambda_2: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1932339852,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.`INSTANCE$4`,
            false
        )
}
