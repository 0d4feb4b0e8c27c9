package com.valvanix.hubs.ui.screens.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvanix.hubs.api.SearchController
import com.valvanix.hubs.api.company.list.CompanySnippet
import com.valvanix.hubs.api.hub.list.HubSnippet
import com.valvanix.hubs.api.user.list.UserSnippet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the search found of one kind, page by page.
 */
class SearchResults<T> {
    val items = mutableStateListOf<T>()
    var isLoading by mutableStateOf(false)
        internal set
    internal var page = 0
    internal var pagesCount = 1
    internal var job: Job? = null
}

/**
 * The search of hubs, companies and users (the found articles are an ArticlesListModel of their
 * own). Page 1 starts a new search; a later page is loaded only after the one before it.
 */
class SearchScreenViewModel : ViewModel() {
    val hubs = SearchResults<HubSnippet>()
    val companies = SearchResults<CompanySnippet>()
    val users = SearchResults<UserSnippet>()

    fun loadHubs(query: String, page: Int) = load(hubs, page) { SearchController.hubs(query, page) }

    fun loadCompanies(query: String, page: Int) = load(companies, page) { SearchController.companies(query, page) }

    fun loadUsers(query: String, page: Int) = load(users, page) { SearchController.users(query, page) }

    private fun <T> load(results: SearchResults<T>, page: Int, fetch: suspend () -> SearchController.Page<T>?) {
        if (page == 1) {
            results.job?.cancel()
            results.items.clear()
            results.page = 0
            results.pagesCount = 1
        } else if (results.isLoading || page != results.page + 1 || page > results.pagesCount) {
            return
        }
        results.isLoading = true
        results.job = viewModelScope.launch {
            fetch()?.let {
                results.items += it.items
                results.pagesCount = it.pagesCount
                results.page = page
            }
            results.isLoading = false
        }
    }
}
