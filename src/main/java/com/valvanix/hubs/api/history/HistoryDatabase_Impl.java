/*
 * Wires the history database into Room: it tracks changes to the single history table and builds
 * its open delegate with the history schema. It declares no auto-migrations or type converters,
 * and it creates one HistoryDao lazily and reuses it on later calls.
 */
package com.valvanix.hubs.api.history;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Being volatile lets the unlocked first read in dao() see a fully built DAO published by
     * another thread.
     */
    public volatile HistoryDao _historyDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only the history table is tracked, with no shadow tables or views, so query observers
        // react only to changes in it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "history");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        performClear(false, "history");
    }

    @Override // androidx.room.RoomDatabase
    public final RoomOpenDelegate createOpenDelegate() {
        // Passing this picks the constructor that sets classId 0, so the delegate uses the history
        // schema and hash.
        return new DatabaseOpenDelegate(this);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // HistoryDao is listed with an empty list, meaning it requires no type converters.
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.valvanix.hubs.api.history.HistoryDatabase
    public final HistoryDao dao() {
        HistoryDao historyDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside synchronized ensures that threads racing on the first call build only one
        // HistoryDao_Impl.
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDao_Impl(this);
            }
            historyDao = this._historyDao;
        }
        return historyDao;
    }
}
