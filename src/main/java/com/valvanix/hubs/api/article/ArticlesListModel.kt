package com.valvanix.hubs.api.article

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * One page of a list of articles as the API answers it.
 */
@Serializable
class ArticlesList(val pagesCount: Int, val articles: List<Article>)

/**
 * The paged list of articles a screen shows; loadPage fetches a page by its number, from 1.
 */
class ArticlesListModel(private val loadPage: suspend (page: Int) -> ArticlesList?) : ViewModel() {
    val articles = mutableStateListOf<Article>()
    var isLoading by mutableStateOf(false)
        private set
    /**
     * The last page loaded, 0 before any. pagesCount starts at 1, so the first call loads page 1.
     */
    private var page = 0
    private var pagesCount = 1

    /**
     * Does nothing while a page loads or after the last page; a failed load can be tried again.
     */
    fun loadNextPage() {
// isLoading keeps two calls from fetching the same page at once.
if (isLoading || page >= pagesCount) return
        isLoading = true
        viewModelScope.launch {
            loadPage(page + 1)?.let {
                articles += it.articles
                // Taken from every answer. After page 3 of 3, page >= pagesCount holds and further
                // calls do nothing.
                pagesCount = it.pagesCount
                page++
            }
            // Reset on failure as well as success, so a later call can try the same page again.
            isLoading = false
        }
    }
}
