package com.valvanix.hubs.api.article

import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.ui.screens.search.ArticlesSearchFilter
import java.net.URLEncoder

/**
 * getArticles(3, "android") asks for articles/?page=3&hub=android, and with no hub the parameter
 * is left out. Unlike search queries, the hub alias is not encoded.
 */
object ArticleController {
    /** A page of the feed, or of the articles of a hub. */
    suspend fun getArticles(page: Int, hub: String? = null): ArticlesList? =
        HubsApi.get("articles/?page=$page" + hub?.let { "&hub=$it" }.orEmpty(), ArticlesList.serializer())

    /** A page of the articles found by a query, in the order the filter asks for. */
    suspend fun search(query: String, filter: ArticlesSearchFilter, page: Int): ArticlesList? = HubsApi.get(
        "articles/?query=${URLEncoder.encode(query, "UTF-8")}&order=${filter.order.query}&page=$page",
        ArticlesList.serializer()
    )

    suspend fun getArticle(id: Int): Article? = HubsApi.get("articles/$id", Article.serializer())
}
