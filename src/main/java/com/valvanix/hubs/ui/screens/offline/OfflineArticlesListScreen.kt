/*
 * Lists the saved articles from a flow in OfflineArticlesListScreenViewModel, one row each with
 * author, title and hubs. A tap passes the article's id to the callback. Every time the flow emits
 * a new list, an effect calls scrollToFirstArticle with the list state, a remembered id and the
 * current articles.
 */
package com.valvanix.hubs.ui.screens.offline

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvanix.hubs.api.article.offline.hubTitles
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.screens.article.ArticleBackIcon

/**
 * The saved articles, the last saved first; a tap opens the saved copy.
 */
@Composable
fun OfflineArticlesListScreen(onBackClick: () -> Unit, onArticleClick: (Int) -> Unit) {
    val context = LocalContext.current
    // The model outlives the composition, so it gets the application context, not the screen's.
    val viewModel = viewModel { OfflineArticlesListScreenViewModel(context.applicationContext) }
    // The list is null until the flow first emits, and is drawn as empty until then.
    val articles = viewModel.articles.collectAsState(null)
    val lazyListState = rememberLazyListState()
    // Kept across recompositions and handed to scrollToFirstArticle together with the list state.
    val firstArticleId = remember { mutableStateOf(0) }
    // Keyed on the list value, so the effect restarts whenever a new list arrives.
    LaunchedEffect(articles.value) {
        scrollToFirstArticle(lazyListState, firstArticleId, articles)
    }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text("Сохранённые статьи") },
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleBackIcon) }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding), state = lazyListState) {
            // Keys are article ids, so each saved article must appear once.
            items(articles.value.orEmpty(), key = { it.articleId }) { snippet ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onArticleClick(snippet.articleId) }
                        .padding(16.dp)
                ) {
                    // The author line is shown only when a name is saved.
                    snippet.authorName?.let { Text(it, style = MaterialTheme.typography.caption) }
                    Text(snippet.title, style = MaterialTheme.typography.h6)
                    // One line built from the article's hubs by hubTitles.
                    Text(hubTitles(snippet.hubs), style = MaterialTheme.typography.body2)
                }
                Divider()
            }
        }
    }
}
