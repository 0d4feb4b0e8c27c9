/*
 * Holds the chosen order for the article search and the dialog that edits it. The dialog keeps its
 * own choice, starting from the given filter, and only on done builds a new filter from that
 * choice.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.valvanix.hubs.api.Filter
import com.valvanix.hubs.ui.common.BaseFilterDialog

/**
 * The order the found articles come in.
 */
data class ArticlesSearchFilter(val order: Order = Order.Relevance) : Filter {
    /**
     * Each order carries a fixed query string. Relevance is the default.
     */
    enum class Order(val query: String) { Relevance("relevance"), Date("date"), Rating("rating") }
}

/**
 * The dialog that picks the order of the found articles.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticlesSearchFilter(filter: ArticlesSearchFilter, onDismiss: () -> Unit, onDone: (Filter) -> Unit) {
    // A local copy, so dismissing the dialog leaves the given filter unchanged.
    var order by remember { mutableStateOf(filter.order) }
    // Done always produces a new filter from the current choice.
    BaseFilterDialog("Сортировка", onDismiss, { onDone(ArticlesSearchFilter(order)) }) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Exactly one chip is selected, because the choice is a single value. Tapping a chip
            // selects its order.
            FilterChip(order == ArticlesSearchFilter.Order.Relevance, { order = ArticlesSearchFilter.Order.Relevance }, content = ComposableSingletonsArticlesSearchFilterKt.relevanceLabel)
            FilterChip(order == ArticlesSearchFilter.Order.Date, { order = ArticlesSearchFilter.Order.Date }, content = ComposableSingletonsArticlesSearchFilterKt.dateLabel)
            FilterChip(order == ArticlesSearchFilter.Order.Rating, { order = ArticlesSearchFilter.Order.Rating }, content = ComposableSingletonsArticlesSearchFilterKt.ratingLabel)
        }
    }
}
