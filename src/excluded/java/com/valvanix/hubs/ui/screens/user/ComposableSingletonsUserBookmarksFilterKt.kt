/*
 * Holds two shared composable wrappers for the user bookmarks filter. lambda_1 draws "Статьи" with
 * instance 5 of the row-content class, and lambda_2 draws "Новости" with instance 6, which reaches
 * its else branch.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.internal.ComposableLambdaImpl

object `ComposableSingletons$UserBookmarksFilterKt` {
    @JvmField
    val lambda_1: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1616467019,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.`INSTANCE$5`,
            false
        )

    @JvmField
    val lambda_2: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1074197452,
            `ComposableSingletons$UserProfileKt$lambda_5$1`.`INSTANCE$6`,
            false
        )
}
