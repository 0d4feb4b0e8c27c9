/*
 * A composable lambda with a ColumnScope receiver that keeps a ReadMoreMode value in remembered
 * mutable state, starting at MostReading, so it survives recomposition; exposed as
 * ArticleContentComposables.readMoreModeState.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Suppress("ktlint:standard:function-naming")
internal val ArticleContentStateLambda: @Composable ColumnScope.() -> Unit = {
  var mode by remember { mutableStateOf(ReadMoreMode.MostReading) }
}
