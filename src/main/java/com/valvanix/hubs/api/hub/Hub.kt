/*
 * A hub's profile as decoded: alias, HTML title and description, and an optional image.
 */
package com.valvanix.hubs.api.hub

import kotlinx.serialization.Serializable

@Serializable
data class Hub(
    val alias: String,
    val titleHtml: String,
    val descriptionHtml: String = "",
    val imageUrl: String? = null,
)
