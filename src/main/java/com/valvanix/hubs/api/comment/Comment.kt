package com.valvanix.hubs.api.comment

import com.valvanix.hubs.api.article.Article
import kotlinx.serialization.Serializable

/**
 * A comment; parentId is the comment it answers, level its depth in the thread, isNew the site's
 * word that the reader has not seen it yet.
 */
@Serializable
data class Comment(
    val id: Int,
    val message: String,
    val timePublished: String,
    val author: Article.Author? = null,
    val parentId: Int? = null,
    val level: Int = 0,
    val isNew: Boolean = false,
)
