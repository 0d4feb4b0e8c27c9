/*
 * Serializable lead block; only textHtml is required, and the other fields fall back to null when
 * their keys are absent.
 */
package com.valvanix.hubs.api.article

import kotlinx.serialization.Serializable

@Serializable
data class ArticleLeadData(
    val textHtml: String,
    val imageUrl: String? = null,
    val buttonTextHtml: String? = null,
    val image: ArticleImage? = null
) {
    companion object
}
