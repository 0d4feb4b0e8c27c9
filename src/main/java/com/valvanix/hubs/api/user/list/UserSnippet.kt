/*
 * A user in a list. Only alias is required; each other field decodes as null when absent.
 */
package com.valvanix.hubs.api.user.list

import kotlinx.serialization.Serializable

@Serializable
data class UserSnippet(val alias: String, val fullname: String? = null, val speciality: String? = null, val avatarUrl: String? = null)
