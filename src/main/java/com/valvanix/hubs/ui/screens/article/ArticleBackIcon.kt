/*
 * Holds a composable lambda that draws the filled Material back-arrow icon with an empty content
 * description, exposed as ArticleScreenComposables.backIcon.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal val ArticleBackIcon: @Composable () -> Unit = {
  Icon(Icons.Filled.ArrowBack, "")
}
