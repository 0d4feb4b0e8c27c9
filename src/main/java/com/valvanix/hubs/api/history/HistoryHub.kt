/*
 * Serializable history entry for a hub profile, holding an alias and avatar URL, with actionType
 * defaulting to HubProfile.
 */
package com.valvanix.hubs.api.history

import kotlinx.serialization.Serializable

@Serializable
class HistoryHub(
    val alias: String,
    val avatarUrl: String,
    override val actionType: HistoryActionType = HistoryActionType.HubProfile
) : HistoryType() {
    /**
     * Equality compares only alias and avatarUrl and ignores actionType, so entries that differ
     * only in action type are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryHub) return false
        if (alias != other.alias) return false
        if (avatarUrl != other.avatarUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "HistoryHub(alias=$alias, avatarUrl=$avatarUrl)"
    }


}
