/*
 * Draws the app's R.drawable.download resource as an icon through painterResource, with an empty
 * content description; exposed as ArticleScreenComposables.downloadIcon.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.valvanix.hubs.R

@Suppress("ktlint:standard:function-naming")
internal val ArticleDownloadIcon: @Composable () -> Unit = {
  Icon(painterResource(R.drawable.download), "")
}
