package com.valvanix.hubs.api.comment

import com.valvanix.hubs.api.HubsApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object CommentsController {
    @Serializable
    private class CommentsAnswer(val comments: List<Comment>, val commentAccess: CommentAccess, val pinnedComments: List<Comment>)

    /** The comments of an article in thread order, with the reader's access and the pinned ones. */
    suspend fun getComments(articleId: Int): CommentsCollection? =
        HubsApi.get("articles/$articleId/comments", CommentsAnswer.serializer())?.let {
            /**
             * The comments are copied into a fresh ArrayList, so changes to it leave the decoded
             * answer alone. Pinned comments are passed as decoded.
             */
            CommentsCollection(ArrayList(it.comments), it.commentAccess, it.pinnedComments)
        }

    /** Writes a comment (an answer to parentId, if given); gives the comment as published. */
    suspend fun sendComment(articleId: Int, text: String, parentId: Int? = null): Comment? {
        // parentId is always sent, as JSON null when the comment answers the article itself.
        val body = JsonObject(mapOf("text" to JsonPrimitive(text), "parentId" to (parentId?.let(::JsonPrimitive) ?: JsonNull)))
        return HubsApi.post("articles/$articleId/comments", body.toString(), Comment.serializer())
    }
}
