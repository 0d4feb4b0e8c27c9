package com.valvanix.hubs.api.history

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The history of opened profiles (users, hubs), newest first.
 */
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun dao(): HistoryDao

    /** Lets the open delegate start invalidation tracking, which Room keeps protected. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        @Volatile
        private var instance: HistoryDatabase? = null

        // Double-checked locking as in the offline database: one instance, built once. The
        // application context keeps a screen from being held.
        fun getDb(context: Context): HistoryDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, HistoryDatabase::class.java, "history")
                .build().also { instance = it }
        }
    }
}
