package com.valvanix.hubs.api.utils

import com.valvanix.hubs.ui.screens.article.articleIdOfLink

/**
 * Tells what a link of the site points to.
 */
object SearchUrlHandler {
    enum class UrlDataType { Article, User, Hub, Company }

    /**
     * Captures the profile kind and the alias up to the next slash, ? or #. A two-letter language
     * segment may come first, as in habr.com/en/hubs/android/.
     */
    private val profile = Regex("""^(?:https?://)?(?:www\.)?habr\.com/(?:[a-z]{2}/)?(users|hubs|companies)/([^/?#]+)/?(?:[?#].*)?$""")

    /**
     * The type of a link of the site and what it names (an article's id, a profile's alias), or
     * null for any other text.
     */
    fun getUrlData(url: String): Pair<UrlDataType, String>? {
        val link = url.trim()
        // Articles are tried first, and only on links that name the site.
        articleIdOfLink(link)?.takeIf { link.contains("habr.com/") }?.let { return UrlDataType.Article to it.toString() }
        val (kind, alias) = profile.find(link)?.destructured ?: return null
        // The pattern admits only these three kinds, so else means companies.
        return when (kind) {
            "users" -> UrlDataType.User
            "hubs" -> UrlDataType.Hub
            else -> UrlDataType.Company
        } to alias
    }
}
