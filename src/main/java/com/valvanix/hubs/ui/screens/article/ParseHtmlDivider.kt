/*
 * Renders a 1dp Material divider with 4dp horizontal and 8dp vertical padding; it shares its
 * (SpanStyle, ElementSettings) signature with ParseHtmlEmpty and is exposed as
 * ParseHtmlComposables.divider.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal val ParseHtmlDivider: @Composable (SpanStyle, ElementSettings) -> Unit = { localSpanStyle, settings ->
  Divider(Modifier.padding(horizontal = 4.dp, vertical = 8.dp), thickness = 1.dp)
}
