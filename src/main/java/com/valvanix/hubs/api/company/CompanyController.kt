/*
 * Fetches a company's profile, its blog or news pages, and pages of its followers or employees
 * through HubsApi; each call gives null when HubsApi's result is null. The profile arrives as a
 * raw JSON object and is assembled part by part: alias and imageUrl are read by hand, while
 * metadata, settings and relatedData go through decode with their plugin serializers. Followers
 * and employees share one path, users, which differs only in the path segment, and both decode to
 * a page of user snippets.
 */
package com.valvanix.hubs.api.company

import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.api.SearchController
import com.valvanix.hubs.api.article.ArticlesList
import com.valvanix.hubs.api.user.list.UserSnippet
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The site's calls about companies: the profile, the blog and news, followers and employees.
 */
object CompanyController {
    class CompanyProfile(
        val alias: String,
        val imageUrl: String?,
        val metadata: `CompanyController$CompanyProfile$Metadata`,
        val settings: `CompanyController$CompanyProfile$Settings`,
        val relatedData: `CompanyController$CompanyProfile$RelatedData`?,
    )

    /**
     * Takes the serializer as Any and casts it unchecked to KSerializer<T>. A missing key or a
     * JSON null gives null instead of a decoding error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> decode(serializer: Any, element: JsonElement?): T? =
        element?.takeIf { it != JsonNull }?.let { HubsApi.json.decodeFromJsonElement(serializer as KSerializer<T>, it) }

    suspend fun getProfile(alias: String): CompanyProfile? =
        HubsApi.get("companies/$alias/profile", kotlinx.serialization.json.JsonObject.serializer())?.let {
            // A missing alias throws NoSuchElementException from getValue, and a missing or null
            // metadata or settings fails at !!, while relatedData may be absent. imageUrl is
            // filtered for JsonNull first, because JsonNull is a primitive whose content is the
            // text null.
            CompanyProfile(
                it.getValue("alias").jsonPrimitive.content,
                it["imageUrl"]?.takeIf { url -> url != JsonNull }?.jsonPrimitive?.content,
                decode(`CompanyController$CompanyProfile$Metadata$$serializer`.INSTANCE, it["metadata"])!!,
                decode(`CompanyController$CompanyProfile$Settings$$serializer`.INSTANCE, it["settings"])!!,
                decode(`CompanyController$CompanyProfile$RelatedData$$serializer`.INSTANCE, it["relatedData"]),
            )
        }

    /** The company's blog, or its news. */
    suspend fun getArticles(alias: String, news: Boolean, page: Int): ArticlesList? =
        HubsApi.get("articles/?company=$alias&news=$news&page=$page", ArticlesList.serializer())

    suspend fun getFollowers(alias: String, page: Int) = users(alias, "followers", page)

    suspend fun getEmployees(alias: String, page: Int) = users(alias, "employees", page)

    /**
     * kind is the path segment. For example, alias x with kind followers and page 2 requests
     * companies/x/followers?page=2.
     */
    private suspend fun users(alias: String, kind: String, page: Int) =
        HubsApi.get("companies/$alias/$kind?page=$page", SearchController.Page.serializer(UserSnippet.serializer()))
}
