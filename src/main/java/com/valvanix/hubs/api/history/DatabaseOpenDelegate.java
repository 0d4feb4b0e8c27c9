/*
 * Gives Room the create, drop, open, pre-migration and schema-check steps for two databases,
 * choosing every branch by the classId that the chosen constructor fixes. createAllTables builds
 * the tables and writes the identity hash into room_master_table. onValidateSchema rebuilds the
 * expected shape of each table and compares it with what TableInfo.read finds on the connection.
 * onOpen hands the connection back to the owning database so it can start tracking table changes.
 * Because both constructors set classId and database together, the cast in onOpen always matches
 * the concrete database type.
 */
package com.valvanix.hubs.api.history;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.valvanix.hubs.api.article.offline.OfflineArticlesDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

// Open delegate shared by the history database (classId 0) and the offline articles database (classId 1).
public final class DatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * 0 selects the history schema; every switch sends any other value, which here is only 1, to
     * the offline-articles schema.
     */
    public final int classId;
    /**
     * Kept as the base type and cast back in onOpen; the constructor that set classId also fixed
     * this field's concrete type.
     */
    public final RoomDatabase database;

    public DatabaseOpenDelegate(HistoryDatabase_Impl database) {
        // Schema version 1; the first hash must equal the one that createAllTables inserts for
        // classId 0, or the stored and expected identities would differ.
        super(1, "535c7042ae5acd6f92808f121d309c39", "17afd573b844f4a66caa05bed41115d8");
        this.classId = 0;
        this.database = database;
    }

    private final void onCreateOfflineArticles(SQLiteConnection connection) {
    }

    private final void onCreateHistory(SQLiteConnection connection) {
    }

    private final void onPostMigrateOfflineArticles(SQLiteConnection connection) {
    }

    private final void onPostMigrateHistory(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection connection) {
        switch (this.classId) {
            case 0:
                // The id column is an autoincrementing primary key; data, action_type and
                // timestamp are all required.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history` (`data` TEXT NOT NULL, `action_type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room's bookkeeping table keeps a single row with id 42, which INSERT OR REPLACE
                // overwrites rather than duplicating, holding the current schema hash.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '535c7042ae5acd6f92808f121d309c39')");
                return;
            default:
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `offline_articles_snippets` (`article_id` INTEGER NOT NULL, `author_name` TEXT, `author_avatar_url` TEXT, `time_published` TEXT NOT NULL, `title` TEXT NOT NULL, `reading_time` INTEGER NOT NULL, `is_translation` INTEGER NOT NULL, `text_snippet` TEXT NOT NULL, `thumbnail_url` TEXT, `hubs` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A unique index allows at most one snippet row per article_id, so a second insert
                // with the same article_id violates the constraint.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_offline_articles_snippets_article_id` ON `offline_articles_snippets` (`article_id`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `offline_articles` (`article_id` INTEGER NOT NULL, `author_name` TEXT, `author_avatar_url` TEXT, `time_published` TEXT NOT NULL, `title` TEXT NOT NULL, `reading_time` INTEGER NOT NULL, `is_translation` INTEGER NOT NULL, `content_html` TEXT NOT NULL, `hubs` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Unlike the snippets index this one is not unique, so offline_articles may hold
                // several rows with the same article_id.
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_offline_articles_article_id` ON `offline_articles` (`article_id`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must match the first hash passed to super in the offline-articles
                // constructor.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0df8f9e1da5a41f7871bf61d8330745d')");
                return;
        }
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection connection) {
        // Only entity tables are dropped; room_master_table is left in place.
        switch (this.classId) {
            case 0:
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history`");
                return;
            default:
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_articles_snippets`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_articles`");
                return;
        }
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(SQLiteConnection connection) {
        // Each branch casts to the type that the matching constructor stored, which avoids a
        // ClassCastException.
        switch (this.classId) {
            case 0:
                ((HistoryDatabase_Impl) this.database).initInvalidationTracker(connection);
                return;
            default:
                ((OfflineArticlesDatabase_Impl) this.database).initInvalidationTracker(connection);
                return;
        }
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection connection) {
        // Both branches run the same call, so the two databases behave identically before a
        // migration.
        switch (this.classId) {
            case 0:
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    @Override // androidx.room.RoomOpenDelegate
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        switch (this.classId) {
            case 0: {
                // The initial capacity 4 equals the column count; the fourth Column argument is
                // the primary-key position, 1 for id and 0 for every other column.
                HashMap columns = new HashMap(4);
                columns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                columns.put("action_type", new TableInfo.Column("action_type", "TEXT", true, 0, null, 1));
                columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("history", columns, foreignKeys, indices);
                // TableInfo.read returns the live table's columns, foreign keys and indices, and
                // equals compares all three against the expected shape.
                TableInfo found = TableInfo.read(connection, "history");
                if (expected.equals(found)) {
                    return new ValidationResult(true, (String) null);
                }
                // The message embeds both descriptions so that a mismatch log shows which column
                // or index differs.
                return new ValidationResult(false, "history(com.valvanix.hubs.api.history.HistoryEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
            default: {
                // Snippets are checked first and a mismatch returns at once, so offline_articles
                // is validated only when the snippets table already matches; the capacity of 11
                // equals its column count.
                HashMap snippetsColumns = new HashMap(11);
                snippetsColumns.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 0, null, 1));
                snippetsColumns.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, 1));
                snippetsColumns.put("author_avatar_url", new TableInfo.Column("author_avatar_url", "TEXT", false, 0, null, 1));
                snippetsColumns.put("time_published", new TableInfo.Column("time_published", "TEXT", true, 0, null, 1));
                snippetsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                snippetsColumns.put("reading_time", new TableInfo.Column("reading_time", "INTEGER", true, 0, null, 1));
                snippetsColumns.put("is_translation", new TableInfo.Column("is_translation", "INTEGER", true, 0, null, 1));
                snippetsColumns.put("text_snippet", new TableInfo.Column("text_snippet", "TEXT", true, 0, null, 1));
                // thumbnail_url is nullable and exists only in the snippets table; author_name and
                // author_avatar_url are the other optional columns.
                snippetsColumns.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, 1));
                snippetsColumns.put("hubs", new TableInfo.Column("hubs", "TEXT", true, 0, null, 1));
                snippetsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet snippetsForeignKeys = new HashSet(0);
                HashSet snippetsIndices = new HashSet(1);
                // The unique flag true must mirror CREATE UNIQUE INDEX in createAllTables, or
                // validation fails on a freshly created database.
                snippetsIndices.add(new TableInfo.Index("index_offline_articles_snippets_article_id", true, Arrays.asList("article_id"), Arrays.asList("ASC")));
                TableInfo expectedSnippets = new TableInfo("offline_articles_snippets", snippetsColumns, snippetsForeignKeys, snippetsIndices);
                TableInfo foundSnippets = TableInfo.read(connection, "offline_articles_snippets");
                if (!expectedSnippets.equals(foundSnippets)) {
                    return new ValidationResult(false, "offline_articles_snippets(com.valvanix.hubs.api.article.offline.OfflineArticleSnippet).\n Expected:\n" + expectedSnippets + "\n Found:\n" + foundSnippets);
                }
                // The 10 columns differ from the snippets table by content_html in place of
                // text_snippet and by having no thumbnail_url.
                HashMap articlesColumns = new HashMap(10);
                articlesColumns.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 0, null, 1));
                articlesColumns.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, 1));
                articlesColumns.put("author_avatar_url", new TableInfo.Column("author_avatar_url", "TEXT", false, 0, null, 1));
                articlesColumns.put("time_published", new TableInfo.Column("time_published", "TEXT", true, 0, null, 1));
                articlesColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                articlesColumns.put("reading_time", new TableInfo.Column("reading_time", "INTEGER", true, 0, null, 1));
                articlesColumns.put("is_translation", new TableInfo.Column("is_translation", "INTEGER", true, 0, null, 1));
                articlesColumns.put("content_html", new TableInfo.Column("content_html", "TEXT", true, 0, null, 1));
                articlesColumns.put("hubs", new TableInfo.Column("hubs", "TEXT", true, 0, null, 1));
                articlesColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet articlesForeignKeys = new HashSet(0);
                HashSet articlesIndices = new HashSet(1);
                // The unique flag false mirrors the plain CREATE INDEX, so changing either side
                // alone breaks validation.
                articlesIndices.add(new TableInfo.Index("index_offline_articles_article_id", false, Arrays.asList("article_id"), Arrays.asList("ASC")));
                TableInfo expectedArticles = new TableInfo("offline_articles", articlesColumns, articlesForeignKeys, articlesIndices);
                TableInfo foundArticles = TableInfo.read(connection, "offline_articles");
                if (expectedArticles.equals(foundArticles)) {
                    return new ValidationResult(true, (String) null);
                }
                return new ValidationResult(false, "offline_articles(com.valvanix.hubs.api.article.offline.OfflineArticle).\n Expected:\n" + expectedArticles + "\n Found:\n" + foundArticles);
            }
        }
    }

    public DatabaseOpenDelegate(OfflineArticlesDatabase_Impl database) {
        // Schema version 2 for the offline-articles database; classId 1 routes every switch to its
        // default branch.
        super(2, "0df8f9e1da5a41f7871bf61d8330745d", "a6f0f2081689c233675d6d7e95d68c9e");
        this.classId = 1;
        this.database = database;
    }
}
