/*
 * Serializable hub record with plain and HTML titles; relatedData is nullable but has no default,
 * so decoding still needs its key.
 */
package com.valvanix.hubs.api.article

import kotlinx.serialization.Serializable

@Serializable
data class ArticleHub(
    val id: String,
    val alias: String,
    val type: String,
    val title: String,
    val titleHtml: String,
    val isProfiled: Boolean,
    val relatedData: ArticleHubRelatedData?
) {
    companion object
}
