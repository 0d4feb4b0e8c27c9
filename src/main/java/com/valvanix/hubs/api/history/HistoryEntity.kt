package com.valvanix.hubs.api.history

import com.valvanix.hubs.api.HubsApi

/**
 * A row of `history`: data is the entry (a HistoryType) as JSON.
 */
data class HistoryEntity(
    val data: String,
    val actionType: HistoryActionType,
    val timestamp: Long,
    val id: Int = 0,
) {
    /**
     * Decoded on every read and not cached. A row whose JSON no subclass can read throws here.
     */
    val entry: HistoryType
        get() = HubsApi.json.decodeFromString(HistoryType.serializer(), data)

    companion object {
        // Stamped with the current time. The default id 0 makes the upsert insert a new row.
        fun of(entry: HistoryType) = HistoryEntity(
            HubsApi.json.encodeToString(HistoryType.serializer(), entry),
            entry.actionType,
            System.currentTimeMillis(),
        )
    }
}
