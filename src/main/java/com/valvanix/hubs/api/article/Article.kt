package com.valvanix.hubs.api.article

import kotlinx.serialization.Serializable
import unnamed.ArticleHub
import unnamed.ArticleLeadData

@Serializable
data class Article(
    val id: Int,
    val titleHtml: String,
    val timePublished: String,
    val author: Author? = null,
    val hubs: List<ArticleHub>,
    val leadData: ArticleLeadData,
) {
    @Serializable
    data class Author(val alias: String, val fullname: String? = null, val avatarUrl: String? = null)
}
