package com.valvanix.hubs.api.article

import kotlinx.serialization.Serializable

/**
 * The keys of id, titleHtml, timePublished, hubs and leadData must be in the answer; the other
 * fields fall back to their defaults.
 */
@Serializable
data class Article(
    val id: Int,
    val titleHtml: String,
    val timePublished: String,
    val author: Author? = null,
    val hubs: List<ArticleHub>,
    val leadData: ArticleLeadData,
    val editorVersion: String? = null,
    val textHtml: String? = null,
    val readingTime: Int = 0,
    val isTranslation: Boolean = false,
) {
    /** The article's address on the site, as it is shared. */
    val url get() = "https://habr.com/ru/articles/$id/"

    /** Articles written with the first version of the site's editor may show some elements wrong. */
    val isWrittenWithFirstEditor get() = editorVersion?.startsWith("1") == true

    @Serializable
    data class Author(val alias: String, val fullname: String? = null, val avatarUrl: String? = null)
}
