/*
 * A composable lambda with a ColumnScope receiver that emits nothing, exposed as
 * ArticleContentComposables.emptyColumn.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val ArticleContentColumnLambda: @Composable ColumnScope.() -> Unit = {
}
