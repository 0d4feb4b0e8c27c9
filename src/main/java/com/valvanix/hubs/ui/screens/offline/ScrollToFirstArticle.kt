package com.valvanix.hubs.ui.screens.offline

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.valvanix.hubs.api.article.offline.OfflineArticleSnippet

// Scrolls back to the top when a different article becomes the first one, then remembers its id.
suspend fun scrollToFirstArticle(
    lazyListState: LazyListState,
    firstArticleId: MutableState<Int>,
    articles: State<List<OfflineArticleSnippet>?>
) {
    // A stored id of 0 means no first article was seen yet, so the first load never scrolls; only
    // a change from a known id does.
    if (firstArticleId.value > 0 && articles.value?.firstOrNull()?.articleId != null && articles.value?.firstOrNull()?.articleId != firstArticleId.value) {
        lazyListState.scrollToItem(0)
        // The condition above already proved the first article exists, so the non-null assertion
        // cannot fail here.
        firstArticleId.value = articles.value?.firstOrNull()!!.articleId
    } else {
        // An empty or null list stores 0, so the next non-empty load is treated as a first load.
        firstArticleId.value = articles.value?.firstOrNull()?.articleId ?: 0
    }
}
