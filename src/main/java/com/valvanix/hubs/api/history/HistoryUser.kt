/*
 * Serializable history entry for a user profile, holding an alias and avatar URL, with actionType
 * defaulting to UserProfile.
 */
package com.valvanix.hubs.api.history

import kotlinx.serialization.Serializable

@Serializable
class HistoryUser(
    val alias: String,
    val avatarUrl: String,
    override val actionType: HistoryActionType = HistoryActionType.UserProfile
) : HistoryType() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryUser) return false
        if (alias != other.alias) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, alias first and then avatarUrl with the
     * factor 31, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryUser(alias=$alias, avatarUrl=$avatarUrl)"
    }

}
