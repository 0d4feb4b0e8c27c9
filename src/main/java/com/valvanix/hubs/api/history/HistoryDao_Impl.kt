/*
 * Implements HistoryDao over a Room database. upsert writes one entry through an
 * insert-then-update adapter inside a write transaction. getPage reads one page of rows newest
 * first as a read-only access and maps each row back to a HistoryEntity. Because the action type
 * is read back with valueOf, renaming a HistoryActionType constant makes rows already stored fail
 * to load.
 */
package com.valvanix.hubs.api.history

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * The history DAO, written as Room writes it: an upsert adapter over `history`, the action type
 * stored as the enum's name.
 */
class HistoryDao_Impl(private val __db: RoomDatabase) : HistoryDao {
    /**
     * The upsert adapter runs the insert first and falls back to the update with the same entity
     * when the insert hits a unique-key conflict.
     */
    private val __upsertAdapterOfHistoryEntity = EntityUpsertAdapter(
        object : EntityInsertAdapter<HistoryEntity>() {
            // nullif(?, 0) turns the default id 0 into NULL, so a new entity does not insert a row
            // whose id is literally 0; any other id is inserted as given and can cause the
            // conflict that leads to the update.
            override fun createQuery() =
                "INSERT INTO `history` (`data`,`action_type`,`timestamp`,`id`) VALUES (?,?,?,nullif(?, 0))"

            override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
                statement.bindText(1, entity.data)
                statement.bindText(2, entity.actionType.name)
                statement.bindLong(3, entity.timestamp)
                statement.bindLong(4, entity.id.toLong())
            }
        },
        object : EntityDeleteOrUpdateAdapter<HistoryEntity>() {
            override fun createQuery() =
                "UPDATE `history` SET `data` = ?,`action_type` = ?,`timestamp` = ?,`id` = ? WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
                statement.bindText(1, entity.data)
                statement.bindText(2, entity.actionType.name)
                statement.bindLong(3, entity.timestamp)
                statement.bindLong(4, entity.id.toLong())
                // The fifth parameter is the WHERE id, so the row rewritten is the one that
                // carries the entity's own id.
                statement.bindLong(5, entity.id.toLong())
            }
        }
    )

    override suspend fun upsert(entity: HistoryEntity) = performSuspending(__db, false, true) { connection ->
        __upsertAdapterOfHistoryEntity.upsert(connection, entity)
    }

    /**
     * Ties on timestamp are broken by id, descending, so the order is total and OFFSET paging
     * neither repeats nor skips rows. For example, limit 30 with offset 30 gives rows 31 to 60 of
     * that order.
     */
    override suspend fun getPage(limit: Int, offset: Int): List<HistoryEntity> = performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM `history` ORDER BY `timestamp` DESC, `id` DESC LIMIT ? OFFSET ?")
        try {
            statement.bindLong(1, limit.toLong())
            statement.bindLong(2, offset.toLong())
            // Column indexes are looked up by name once, before stepping; a missing column throws
            // instead of reading the wrong index.
            val data = getColumnIndexOrThrow(statement, "data")
            val actionType = getColumnIndexOrThrow(statement, "action_type")
            val timestamp = getColumnIndexOrThrow(statement, "timestamp")
            val id = getColumnIndexOrThrow(statement, "id")
            buildList {
                while (statement.step()) {
                    // valueOf throws IllegalArgumentException when a stored name matches no
                    // constant, and the id is narrowed from the stored long back to Int.
                    add(
                        HistoryEntity(
                            statement.getText(data),
                            HistoryActionType.valueOf(statement.getText(actionType)),
                            statement.getLong(timestamp),
                            statement.getLong(id).toInt(),
                        )
                    )
                }
            }
        } finally {
            // The statement is closed even when binding, the index lookup or the mapping throws.
            statement.close()
        }
    }
}
