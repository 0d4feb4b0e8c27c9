/*
 * Searches hubs, companies and users on the site through one shared request builder. Each public
 * function only picks the path segment and the item serializer, and each gives null when
 * HubsApi.get fails.
 */
package com.valvanix.hubs.api

import com.valvanix.hubs.api.company.list.CompanySnippet
import com.valvanix.hubs.api.hub.list.HubSnippet
import com.valvanix.hubs.api.user.list.UserSnippet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import java.net.URLEncoder

/**
 * The site's search of hubs, companies and users (articles: ArticleController.search).
 */
object SearchController {
    /** One page of search results. */
    @Serializable
    class Page<T>(val pagesCount: Int, val items: List<T>)

    /**
     * The query is URL-encoded before it goes into the address. For example, hubs("c++", 2)
     * requests baseUrl + "hubs/?query=c%2B%2B&page=2" and decodes the answer as a Page of
     * HubSnippet.
     */
    private suspend fun <T> search(kind: String, query: String, page: Int, serializer: KSerializer<T>) =
        HubsApi.get("$kind/?query=${URLEncoder.encode(query, "UTF-8")}&page=$page", Page.serializer(serializer))

    suspend fun hubs(query: String, page: Int) = search("hubs", query, page, HubSnippet.serializer())

    suspend fun companies(query: String, page: Int) = search("companies", query, page, CompanySnippet.serializer())

    suspend fun users(query: String, page: Int) = search("users", query, page, UserSnippet.serializer())
}
