package com.valvanix.hubs.api.history

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The history a screen shows, page by page, newest first.
 */
class HistoryEntityListModel(private val dao: HistoryDao, private val pageSize: Int = 30) : ViewModel() {
    val entries = mutableStateListOf<HistoryEntity>()
    var isLoading by mutableStateOf(false)
        private set
    private var isLastPage = false

    /**
     * Does nothing while a page loads or after a page that came short.
     */
    fun loadNextPage() {
        if (isLoading || isLastPage) return
        isLoading = true
        viewModelScope.launch {
            // The offset is the number of entries already loaded.
            val page = dao.getPage(pageSize, entries.size)
            entries += page
            // A short or empty page ends loading. For example, a pageSize of 30 with 12 rows back
            // stops further calls.
            isLastPage = page.size < pageSize
            isLoading = false
        }
    }
}
