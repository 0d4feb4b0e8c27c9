/*
 * Gets the offline articles DAO from the database built with the given Context and exposes its
 * query for all article snippets.
 */
package com.valvanix.hubs.ui.screens.offline

import android.content.Context

import androidx.lifecycle.ViewModel

import com.valvanix.hubs.api.article.offline.OfflineArticlesDatabase

class OfflineArticlesListScreenViewModel(context: Context) : ViewModel() {
    private val articlesDao = OfflineArticlesDatabase.getDb(context).articlesDao()
    val articles = articlesDao.getAllArticleSnippets()
}
