package com.valvanix.hubs.api.comment

import kotlinx.serialization.Serializable

/**
 * Whether the reader may write comments under an article.
 */
@Serializable
data class CommentAccess(val canComment: Boolean)
