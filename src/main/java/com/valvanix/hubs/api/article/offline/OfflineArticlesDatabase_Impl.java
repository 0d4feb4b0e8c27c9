/*
 * Supplies the Room database object for saved articles. It names the two tracked tables for
 * invalidation and clearing, hands opening to DatabaseOpenDelegate, declares no auto-migrations or
 * converters, and creates the DAO lazily, once per database.
 */
package com.valvanix.hubs.api.article.offline;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import com.valvanix.hubs.api.history.DatabaseOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OfflineArticlesDatabase_Impl extends OfflineArticlesDatabase {
    public volatile OfflineArticlesDao _offlineArticlesDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views. Writes to either listed
        // table wake the DAO's flows.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "offline_articles_snippets", "offline_articles");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        performClear(false, "offline_articles_snippets", "offline_articles");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations, and the DAO needs no type converters.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(OfflineArticlesDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.valvanix.hubs.api.article.offline.OfflineArticlesDatabase
    public final OfflineArticlesDao articlesDao() {
        // Double-checked locking on the volatile field. Later calls skip the lock, and two first
        // calls racing still end up with one DAO.
        OfflineArticlesDao dao;
        if (this._offlineArticlesDao != null) {
            return this._offlineArticlesDao;
        }
        synchronized (this) {
            if (this._offlineArticlesDao == null) {
                this._offlineArticlesDao = new OfflineArticlesDao_Impl(this);
            }
            dao = this._offlineArticlesDao;
        }
        return dao;
    }
}
