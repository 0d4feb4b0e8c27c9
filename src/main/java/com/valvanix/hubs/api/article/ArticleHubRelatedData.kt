/*
 * Serializable single subscription flag, carried as ArticleHub's nullable relatedData.
 */
package com.valvanix.hubs.api.article

import kotlinx.serialization.Serializable

@Serializable
data class ArticleHubRelatedData(
    val isSubscribed: Boolean
) {
    companion object
}
