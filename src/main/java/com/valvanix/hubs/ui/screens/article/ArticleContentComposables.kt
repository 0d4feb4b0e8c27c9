/*
 * Wraps four of this package's composable lambdas in composableLambdaInstance holders, each
 * created once when the object initializes, so callers share one instance of each.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
@OptIn(ComposeCompilerApi::class)
internal object ArticleContentComposables {
  /**
   * Each holder gets its own fixed integer key and false as the tracked flag.
   */
  internal val warningRow = composableLambdaInstance(
    886038219,
    false,
    ArticleWarningRow
  )

  /**
   * This wraps ArticleContentItemLambda, which shows the same ArticleWarningRow as warningRow but
   * inside DisableSelection.
   */
  internal val warningItem = composableLambdaInstance(
    -210718852,
    false,
    ArticleContentItemLambda
  )

  internal val emptyColumn = composableLambdaInstance(
    496991198,
    false,
    ArticleContentColumnLambda
  )

  internal val readMoreModeState = composableLambdaInstance(
    -940796203,
    false,
    ArticleContentStateLambda
  )
}
