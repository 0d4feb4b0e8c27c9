/*
 * Collects the article screen's fixed pieces, the published label and the back, delete, download
 * and share icons, as composableLambdaInstance holders built once when this object initializes.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
@OptIn(ComposeCompilerApi::class)
internal object ArticleScreenComposables {
  /**
   * Each holder has its own fixed integer key and passes false as the tracked flag.
   */
  internal val publishedText = composableLambdaInstance(
    466467239,
    false,
    ArticlePublishedText
  )

  internal val backIcon = composableLambdaInstance(
    -549109687,
    false,
    ArticleBackIcon
  )

  internal val deleteIcon = composableLambdaInstance(
    354563667,
    false,
    ArticleDeleteIcon
  )

  internal val downloadIcon = composableLambdaInstance(
    -437993252,
    false,
    ArticleDownloadIcon
  )

  internal val shareIcon = composableLambdaInstance(
    -426849480,
    false,
    ArticleShareIcon
  )
}
