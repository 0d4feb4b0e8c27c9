/*
 * A company in a list. A missing description decodes as empty text and a missing image as null.
 */
package com.valvanix.hubs.api.company.list

import kotlinx.serialization.Serializable

@Serializable
data class CompanySnippet(val alias: String, val titleHtml: String, val descriptionHtml: String = "", val imageUrl: String? = null)
