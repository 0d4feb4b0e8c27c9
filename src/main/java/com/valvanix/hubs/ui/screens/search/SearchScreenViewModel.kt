/*
 * SearchResults holds one kind of result: its items, the last page loaded, the page count, a
 * loading flag and the running job, all changed through load. SearchScreenViewModel owns three of
 * them and binds each to its SearchController call on viewModelScope, so running loads end when
 * the view model is cleared.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the search found of one kind, page by page.
 */
class SearchResults<T> {
    val items = mutableStateListOf<T>()
    var isLoading by mutableStateOf(false)
        internal set
    /**
     * 0 means no page yet. pagesCount starts at 1, so only page 1 is accepted until a response
     * gives the real count.
     */
    internal var page = 0
    internal var pagesCount = 1
    internal var job: Job? = null

    /**
     * Page 1 starts anew; a later page is loaded only after the one before it.
     */
    fun load(scope: CoroutineScope, page: Int, fetch: suspend () -> SearchController.Page<T>?) {
        if (page == 1) {
            job?.cancel()
            items.clear()
            this.page = 0
            pagesCount = 1
        } else if (isLoading || page != this.page + 1 || page > pagesCount) {
            return
        }
        isLoading = true
        job = scope.launch {
            // A null result adds nothing and keeps page, so the same page can be asked for again.
            fetch()?.let {
                items += it.items
                pagesCount = it.pagesCount
                this@SearchResults.page = page
            }
            isLoading = false
        }
    }
}

/**
 * The search of hubs, companies and users (the found articles are an ArticlesListModel of their
 * own).
 */
class SearchScreenViewModel : ViewModel() {
    val hubs = SearchResults<HubSnippet>()
    val companies = SearchResults<CompanySnippet>()
    val users = SearchResults<UserSnippet>()

    fun loadHubs(query: String, page: Int) = hubs.load(viewModelScope, page) { SearchController.hubs(query, page) }

    fun loadCompanies(query: String, page: Int) = companies.load(viewModelScope, page) { SearchController.companies(query, page) }

    fun loadUsers(query: String, page: Int) = users.load(viewModelScope, page) { SearchController.users(query, page) }
}
