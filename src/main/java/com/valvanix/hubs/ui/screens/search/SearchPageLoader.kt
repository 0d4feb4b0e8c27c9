/*
 * Page-number callback for one search list; the shared query is re-read on each call, so paging
 * follows the latest text.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.runtime.MutableState

internal class SearchPageLoader(
    private val classId: Int,
    private val viewModel: SearchScreenViewModel,
    private val currentQuery: MutableState<String>,
) : (Int) -> Unit {
    override fun invoke(page: Int): Unit {
        // Any classId other than 0 and 1 loads users.
        when (classId) {
    0 -> viewModel.loadHubs(currentQuery.value, page)
    1 -> viewModel.loadCompanies(currentQuery.value, page)
    else -> viewModel.loadUsers(currentQuery.value, page)
}
    }
}
