/*
 * Tests the offline store in two parts. rewriteOfflineImages points each img of an article's HTML
 * at a saved local copy and returns the URLs to download. The Room DAO's save writes an article
 * together with its snippet under the same id.
 */
package com.valvanix.hubs.api.article.offline

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineArticlesTest {
    @Test
    fun imagesPointAtTheirSavedCopiesDataSrcFirst() {
        // Uses article 7. The first img has both src and data-src, and data-src is the one kept.
        // The second has only src, and the dot in its host path does not affect the extension
        // taken from the file name.
        val (html, sources) = rewriteOfflineImages(
            7,
            "<p>a</p><img src=\"http://h/small.jpg\" data-src=\"http://h/big.png\"><p><img src=\"http://h/x.y/photo.gif\"></p>"
        )
        assertEquals(listOf("http://h/big.png", "http://h/x.y/photo.gif"), sources)
        // Copies are numbered in page order and keep their source's extension. The rewritten
        // reference goes into data-src, for example img1.gif for photo.gif.
        assertEquals(
            listOf("offline-article:7/img0.png", "offline-article:7/img1.gif"),
            org.jsoup.Jsoup.parse(html).select("img").map { it.attr("data-src") }
        )
    }

    @Test
    fun savingAnArticleAgainKeepsOneSnippetAndOneCopy() = runBlocking {
        // The database is in memory, so nothing persists between tests. runBlocking runs the
        // suspend DAO calls in order.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), OfflineArticlesDatabase::class.java).build()
        val dao = db.articlesDao()
        for (title in listOf("first", "second")) {
            // Saves the same id 3 twice with different titles. Both the article and its snippet
            // must be replaced, not added.
            dao.save(
                OfflineArticle(3, "a", null, "2026-01-01T00:00:00+00:00", title, 5, false, "<p>x</p>", "[]"),
                OfflineArticleSnippet(3, "a", null, "2026-01-01T00:00:00+00:00", title, 5, false, "x", null, "[]"),
            )
        }
        assertEquals(listOf("second"), dao.getAllArticleSnippets().first().map { it.title })
        assertEquals("second", dao.getArticle(3)!!.title)
        // Deleting by id also removes the snippet, so the first value of the snippet flow becomes
        // empty.
        dao.delete(3)
        assertEquals(emptyList<OfflineArticleSnippet>(), dao.getAllArticleSnippets().first())
        db.close()
    }
}
