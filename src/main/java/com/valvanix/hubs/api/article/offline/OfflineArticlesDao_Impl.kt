/*
 * Reads and writes saved articles over two tables. offline_articles holds the full body, and
 * offline_articles_snippets holds what the list shows. The two flows are rebuilt by Room whenever
 * the invalidation tracker reports a write to their table, so a save or delete reaches collectors
 * without extra calls. save and delete run in a writable transaction and touch both tables, which
 * keeps one article row and one snippet per article id. Rows are mapped to objects by looking up
 * column indices by name.
 */
package com.valvanix.hubs.api.article.offline

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the saved articles, written as Room writes it.
 */
class OfflineArticlesDao_Impl(private val __db: RoomDatabase) : OfflineArticlesDao {
    /**
     * The query re-runs after every write to offline_articles_snippets. The id column is never
     * bound on insert, so the database assigns it, and ordering by it descending lists the newest
     * rows first.
     */
    override fun getAllArticleSnippets(): Flow<List<OfflineArticleSnippet>> =
        createFlow(__db, false, arrayOf("offline_articles_snippets")) { connection ->
            connection.prepare("SELECT * FROM `offline_articles_snippets` ORDER BY `id` DESC").use { statement ->
                val columns = listOf(
                    "article_id", "author_name", "author_avatar_url", "time_published", "title", "reading_time",
                    "is_translation", "text_snippet", "thumbnail_url", "hubs", "id",
                ).map { getColumnIndexOrThrow(statement, it) }
                // Each row becomes one snippet, and an empty table gives an empty list.
                buildList {
                    while (statement.step()) {
                        add(
                            OfflineArticleSnippet(
                                statement.getLong(columns[0]).toInt(),
                                statement.textOrNull(columns[1]),
                                statement.textOrNull(columns[2]),
                                statement.getText(columns[3]),
                                statement.getText(columns[4]),
                                statement.getLong(columns[5]).toInt(),
                                statement.getBoolean(columns[6]),
                                statement.getText(columns[7]),
                                statement.textOrNull(columns[8]),
                                statement.getText(columns[9]),
                                statement.getLong(columns[10]).toInt(),
                            )
                        )
                    }
                }
            }
        }

    /**
     * EXISTS returns exactly one row holding 0 or 1. The flow re-emits after every write to
     * offline_articles, so a saved mark can follow it.
     */
    override fun isSaved(articleId: Int): Flow<Boolean> = createFlow(__db, false, arrayOf("offline_articles")) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM `offline_articles` WHERE `article_id` = ?)").use { statement ->
            statement.bindLong(1, articleId.toLong())
            statement.step() && statement.getBoolean(0)
        }
    }

    /**
     * Runs as a read-only call outside a transaction.
     */
    override suspend fun getArticle(articleId: Int): OfflineArticle? = performSuspending(__db, true, false) { connection ->
        connection.prepare("SELECT * FROM `offline_articles` WHERE `article_id` = ? LIMIT 1").use { statement ->
            statement.bindLong(1, articleId.toLong())
            val columns = listOf(
                "article_id", "author_name", "author_avatar_url", "time_published", "title", "reading_time",
                "is_translation", "content_html", "hubs", "id",
            ).map { getColumnIndexOrThrow(statement, it) }
            // When no row matches, the result is null before any column is read.
            if (!statement.step()) return@use null
            OfflineArticle(
                statement.getLong(columns[0]).toInt(),
                statement.textOrNull(columns[1]),
                statement.textOrNull(columns[2]),
                statement.getText(columns[3]),
                statement.getText(columns[4]),
                statement.getLong(columns[5]).toInt(),
                statement.getBoolean(columns[6]),
                statement.getText(columns[7]),
                statement.getText(columns[8]),
                statement.getLong(columns[9]).toInt(),
            )
        }
    }

    /**
     * Runs in one writable transaction. Any earlier copy of the article is deleted before the
     * insert, so saving article 42 twice leaves one offline_articles row, and the snippet is
     * replaced the same way.
     */
    override suspend fun save(article: OfflineArticle, snippet: OfflineArticleSnippet) = performSuspending(__db, false, true) { connection ->
        deleteArticle(connection, article.articleId)
        connection.prepare(
            "INSERT INTO `offline_articles` (`article_id`,`author_name`,`author_avatar_url`,`time_published`,`title`," +
                "`reading_time`,`is_translation`,`content_html`,`hubs`) VALUES (?,?,?,?,?,?,?,?,?)"
        ).use { statement ->
            statement.bindLong(1, article.articleId.toLong())
            statement.bindTextOrNull(2, article.authorName)
            statement.bindTextOrNull(3, article.authorAvatarUrl)
            statement.bindText(4, article.timePublished)
            statement.bindText(5, article.title)
            statement.bindLong(6, article.readingTime.toLong())
            statement.bindBoolean(7, article.isTranslation)
            statement.bindText(8, article.contentHtml)
            statement.bindText(9, article.hubs)
            statement.step()
        }
        // The unique index on article_id keeps one snippet an article: a new one replaces the old.
        connection.prepare(
            "INSERT OR REPLACE INTO `offline_articles_snippets` (`article_id`,`author_name`,`author_avatar_url`," +
                "`time_published`,`title`,`reading_time`,`is_translation`,`text_snippet`,`thumbnail_url`,`hubs`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?)"
        ).use { statement ->
            statement.bindLong(1, snippet.articleId.toLong())
            statement.bindTextOrNull(2, snippet.authorName)
            statement.bindTextOrNull(3, snippet.authorAvatarUrl)
            statement.bindText(4, snippet.timePublished)
            statement.bindText(5, snippet.title)
            statement.bindLong(6, snippet.readingTime.toLong())
            statement.bindBoolean(7, snippet.isTranslation)
            statement.bindText(8, snippet.textSnippet)
            statement.bindTextOrNull(9, snippet.thumbnailUrl)
            statement.bindText(10, snippet.hubs)
            statement.step()
        }
        // Without this, the block would end with the Boolean that step() returns, while save
        // returns Unit.
        Unit
    }

    /**
     * Removes the article and its snippet in one transaction. An id that was never saved changes
     * nothing.
     */
    override suspend fun delete(articleId: Int) = performSuspending(__db, false, true) { connection ->
        deleteArticle(connection, articleId)
        connection.prepare("DELETE FROM `offline_articles_snippets` WHERE `article_id` = ?").use { statement ->
            statement.bindLong(1, articleId.toLong())
            statement.step()
        }
        Unit
    }

    /**
     * Shared by save and delete, and runs on the connection already inside their transaction.
     */
    private fun deleteArticle(connection: SQLiteConnection, articleId: Int) {
        connection.prepare("DELETE FROM `offline_articles` WHERE `article_id` = ?").use { statement ->
            statement.bindLong(1, articleId.toLong())
            statement.step()
        }
    }

    /**
     * These two helpers map SQL NULL to Kotlin null and back, for the nullable author, avatar and
     * thumbnail columns.
     */
    private fun SQLiteStatement.textOrNull(index: Int) = if (isNull(index)) null else getText(index)

    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
        if (value == null) bindNull(index) else bindText(index, value)
}
