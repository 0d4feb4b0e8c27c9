package com.valvanix.hubs.api.user

import kotlinx.serialization.Serializable

/**
 * A user's card: who they are, and whether the reader follows or blocks them.
 */
@Serializable
data class User(
    val alias: String,
    val fullname: String? = null,
    val speciality: String? = null,
    val avatarUrl: String? = null,
    val isSubscribed: Boolean = false,
    val isInBlockList: Boolean = false,
)
