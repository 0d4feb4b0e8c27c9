/*
 * The start screen: a paged feed of articles with search, saved articles, history and about
 * buttons in the top bar. Each button only calls its callback. The feed's pages come from an
 * ArticlesListModel that asks ArticleController for articles, and the list asks for the next page
 * when it needs more.
 */
package com.valvanix.hubs.ui.screens.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DownloadForOffline
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvanix.hubs.R
import com.valvanix.hubs.api.article.ArticleController
import com.valvanix.hubs.api.article.ArticlesListModel
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.common.LazyHabrSnippetsColumn
import com.valvanix.hubs.ui.common.feedCards.article.ArticleCard

/**
 * The start screen: the feed of the site's articles.
 */
@Composable
fun MainScreen(
    onArticleClick: (Int) -> Unit,
    onSearchClick: () -> Unit,
    onOfflineClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onAboutClick: () -> Unit,
) {
    // Kept in the ViewModel store, so the feed and its loaded pages survive recomposition and
    // configuration changes.
    val model = viewModel { ArticlesListModel(ArticleController::getArticles) }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text("Статьи") },
                actions = {
                    IconButton(onClick = onSearchClick) {
                        // The icons have no label, so each carries a description for
                        // accessibility.
                        Icon(Icons.Outlined.Search, "Поиск")
                    }
                    IconButton(onClick = onOfflineClick) {
                        Icon(Icons.Outlined.DownloadForOffline, "Сохранённые статьи")
                    }
                    IconButton(onClick = onHistoryClick) {
                        Icon(Icons.Outlined.History, "История")
                    }
                    IconButton(onClick = onAboutClick) {
                        // This description is read from the app's string resources, unlike the
                        // others, which are written inline.
                        Icon(Icons.Outlined.Info, stringResource(R.string.about_app_screen_title))
                    }
                }
            )
        }
    ) { padding ->
        LazyHabrSnippetsColumn(model.isLoading, model::loadNextPage, Modifier.padding(padding)) {
            // Article ids are the keys, so the same article must not come twice across pages.
            items(model.articles, key = { it.id }) { ArticleCard(it, onArticleClick) }
        }
    }
}
