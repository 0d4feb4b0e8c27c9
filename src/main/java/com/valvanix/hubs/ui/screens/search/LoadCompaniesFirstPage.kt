/*
 * Loads company page 1 using the query state's value read at call time, not at construction.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.runtime.MutableState

internal class LoadCompaniesFirstPage(
    private val viewModel: SearchScreenViewModel,
    private val currentQuery: MutableState<String>,
) {
    suspend operator fun invoke(): Unit {
        viewModel.loadCompanies(currentQuery.value, 1)
    }
}
