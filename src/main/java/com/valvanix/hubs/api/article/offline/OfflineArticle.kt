package com.valvanix.hubs.api.article.offline

/**
 * A saved article (table `offline_articles`); hubs holds the article's hubs as JSON, contentHtml
 * its body with the images pointing at the saved copies.
 */
data class OfflineArticle(
    val articleId: Int,
    val authorName: String?,
    val authorAvatarUrl: String?,
    val timePublished: String,
    val title: String,
    val readingTime: Int,
    val isTranslation: Boolean,
    val contentHtml: String,
    val hubs: String,
    val id: Int = 0,
)

/**
 * What the list of saved articles shows of one (table `offline_articles_snippets`, one per article).
 */
data class OfflineArticleSnippet(
    val articleId: Int,
    val authorName: String?,
    val authorAvatarUrl: String?,
    val timePublished: String,
    val title: String,
    val readingTime: Int,
    val isTranslation: Boolean,
    val textSnippet: String,
    val thumbnailUrl: String?,
    val hubs: String,
    val id: Int = 0,
)
