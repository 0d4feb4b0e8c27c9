package com.valvanix.hubs.api.article.offline

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * The articles saved for reading without the network.
 */
abstract class OfflineArticlesDatabase : RoomDatabase() {
    abstract fun articlesDao(): OfflineArticlesDao

    /** Lets the open delegate start invalidation tracking, which Room keeps protected. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        @Volatile
        private var instance: OfflineArticlesDatabase? = null

        // Double-checked locking: the volatile read skips the lock once the database exists, and
        // the second check under the lock keeps two racing callers from building two. The
        // application context keeps a screen from being held.
        fun getDb(context: Context): OfflineArticlesDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, OfflineArticlesDatabase::class.java, "offline_articles")
                .build().also { instance = it }
        }
    }
}
