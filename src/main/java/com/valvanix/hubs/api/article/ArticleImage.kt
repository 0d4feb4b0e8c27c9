/*
 * Serializable image; fit and positions are nullable but have no defaults, so decoding still needs
 * their keys.
 */
package com.valvanix.hubs.api.article

import kotlinx.serialization.Serializable

@Serializable
data class ArticleImage(
    val url: String,
    val fit: String?,
    val positionY: Float?,
    val positionX: Float?
) {
    companion object
}
