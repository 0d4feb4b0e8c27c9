/*
 * Lists the hubs and users the reader has opened, from a local database, through a paging
 * HistoryEntityListModel. Each row shows the entry's avatar, alias and kind. A tap hands the alias
 * to the hub or user callback, depending on the entry's kind.
 */
package com.valvanix.hubs.ui.screens.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.valvanix.hubs.api.history.HistoryDatabase
import com.valvanix.hubs.api.history.HistoryEntityListModel
import com.valvanix.hubs.api.history.HistoryHub
import com.valvanix.hubs.api.history.HistoryUser
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.common.LazyHabrSnippetsColumn
import com.valvanix.hubs.ui.screens.article.ArticleBackIcon

/**
 * The opened hubs and users, newest first; a tap opens one again.
 */
@Composable
fun HistoryScreen(onBackClick: () -> Unit, onHubClick: (String) -> Unit, onUserClick: (String) -> Unit) {
    val context = LocalContext.current
    // The model outlives the composition, so the database is opened with the application context,
    // not the screen's.
    val model = viewModel { HistoryEntityListModel(HistoryDatabase.getDb(context.applicationContext).dao()) }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text("История") },
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleBackIcon) }
            )
        }
    ) { padding ->
        LazyHabrSnippetsColumn(model.isLoading, model::loadNextPage, Modifier.padding(padding)) {
            // Keys are the stored row ids, so each must be unique.
            items(model.entries, key = { it.id }) { entity ->
                val entry = entity.entry
                // Only hub and user entries have a row. Any other kind of entry is skipped and
                // draws nothing.
                val (kind, alias, avatarUrl) = when (entry) {
                    is HistoryHub -> Triple("Хаб", entry.alias, entry.avatarUrl)
                    is HistoryUser -> Triple("Пользователь", entry.alias, entry.avatarUrl)
                    else -> return@items
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { if (entry is HistoryHub) onHubClick(alias) else onUserClick(alias) }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(avatarUrl, null, Modifier.size(32.dp))
                    Text(alias, style = MaterialTheme.typography.subtitle1)
                    Text(kind, style = MaterialTheme.typography.caption)
                }
            }
        }
    }
}
