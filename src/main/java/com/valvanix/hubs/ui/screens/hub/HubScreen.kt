/*
 * Shows a hub's description followed by its articles, and records the hub in the local history
 * once it has loaded. The hub is fetched into state keyed by its alias, while the articles are
 * paged by an ArticlesListModel that asks ArticleController for this alias.
 */
package com.valvanix.hubs.ui.screens.hub

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvanix.hubs.api.article.ArticleController
import com.valvanix.hubs.api.article.ArticlesListModel
import com.valvanix.hubs.api.history.HistoryDatabase
import com.valvanix.hubs.api.history.HistoryEntity
import com.valvanix.hubs.api.history.HistoryHub
import com.valvanix.hubs.api.hub.Hub
import com.valvanix.hubs.api.hub.HubController
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.common.LazyHabrSnippetsColumn
import com.valvanix.hubs.ui.common.feedCards.article.ArticleCard
import com.valvanix.hubs.ui.screens.article.ArticleBackIcon
import org.jsoup.Jsoup

/**
 * A hub: its title and description, and its articles. Opening it records it in the history.
 */
@Composable
fun HubScreen(alias: String, onBackClick: () -> Unit, onArticleClick: (Int) -> Unit) {
    val context = LocalContext.current
    // Loaded again when the alias changes. Until then the title is empty and the description row
    // is absent.
    val hub by produceState<Hub?>(null, alias) {
        // The hub is recorded only when the lookup returns one. Upsert inserts a new history row
        // or updates an existing one. A hub without an image is stored with an empty string.
        value = HubController.getHub(alias)?.also {
            HistoryDatabase.getDb(context).dao().upsert(HistoryEntity.of(HistoryHub(it.alias, it.imageUrl.orEmpty())))
        }
    }
    // The model is kept across recomposition, and the alias it captured is the one it was created
    // with.
    val articles = viewModel { ArticlesListModel { page -> ArticleController.getArticles(page, alias) } }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text(hub?.titleHtml.orEmpty()) },
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleBackIcon) }
            )
        }
    ) { padding ->
        LazyHabrSnippetsColumn(articles.isLoading, articles::loadNextPage, Modifier.padding(padding)) {
            // The description comes first, above the articles, and only once the hub has loaded.
            // Its HTML is reduced to plain text.
            hub?.let {
                item { Text(Jsoup.parse(it.descriptionHtml).text(), Modifier.padding(16.dp), style = MaterialTheme.typography.body2) }
            }
            // Article ids are the keys, so an article may appear only once.
            items(articles.articles, key = { it.id }) { ArticleCard(it, onArticleClick) }
        }
    }
}
