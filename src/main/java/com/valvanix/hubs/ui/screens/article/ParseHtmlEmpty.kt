/*
 * An element renderer with the (SpanStyle, ElementSettings) signature that emits no UI, exposed as
 * ParseHtmlComposables.empty.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle

@Suppress("ktlint:standard:function-naming")
internal val ParseHtmlEmpty: @Composable (SpanStyle, ElementSettings) -> Unit = { localSpanStyle, settings ->
}
