/*
 * Shows the fixed Russian label "Публикация" ("Publication") as text, exposed as
 * ArticleScreenComposables.publishedText.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val ArticlePublishedText: @Composable () -> Unit = {
  Text("Публикация")
}
