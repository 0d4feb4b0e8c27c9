package com.valvanix.hubs.api.history

interface HistoryDao {
    /**
     * An entity with id 0 is inserted as a new row. Any other id updates that row, or inserts it
     * if absent.
     */
    suspend fun upsert(entity: HistoryEntity)

    /** A page of entries, newest first. */
    suspend fun getPage(limit: Int, offset: Int): List<HistoryEntity>
}
