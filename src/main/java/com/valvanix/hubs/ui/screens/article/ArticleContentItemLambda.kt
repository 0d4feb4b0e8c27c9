/*
 * Renders ArticleWarningRow as a lazy-list item inside DisableSelection, so the warning text
 * cannot be selected even within a selectable container.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val ArticleContentItemLambda: @Composable LazyItemScope.() -> Unit = {
  DisableSelection(ArticleWarningRow)
}
