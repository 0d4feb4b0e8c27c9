/*
 * Holds a composable lambda that draws the filled Material delete icon with an empty content
 * description, exposed as ArticleScreenComposables.deleteIcon.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val ArticleDeleteIcon: @Composable () -> Unit = {
  Icon(Icons.Filled.Delete, "")
}
