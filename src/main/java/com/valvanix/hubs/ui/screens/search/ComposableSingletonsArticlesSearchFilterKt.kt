/*
 * Each label is built once as a val in this object, so every use shares one lambda instance that
 * draws a fixed Russian text within a RowScope.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Labels of the sort chips in the articles search filter
internal object ComposableSingletonsArticlesSearchFilterKt {
    val relevanceLabel: @Composable RowScope.() -> Unit = {
        Text("По релевантности")
    }

    val dateLabel: @Composable RowScope.() -> Unit = {
        Text("По времени")
    }

    val ratingLabel: @Composable RowScope.() -> Unit = {
        Text("По рейтингу")
    }
}
