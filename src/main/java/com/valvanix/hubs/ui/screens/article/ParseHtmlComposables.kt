/*
 * Holds composableLambdaInstance wrappers for the two element renderers that take a SpanStyle and
 * an ElementSettings: one draws nothing and the other draws a divider.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming")
@OptIn(ComposeCompilerApi::class)
internal object ParseHtmlComposables {
  internal val empty = composableLambdaInstance(
    -1802860138,
    false,
    ParseHtmlEmpty
  )

  internal val divider = composableLambdaInstance(
    -1091739552,
    false,
    ParseHtmlDivider
  )
}
