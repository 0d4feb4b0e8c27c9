/*
 * Checks ArticlesListModel's paging with a loader that records each page asked for and returns
 * queued answers in turn, where null stands for a failed load.
 */
package com.valvanix.hubs.api.article

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticlesListModelTest {
    @Test
    fun pagingRetriesAFailedPageAndStopsAfterTheLastPage() {
        val asked = mutableListOf<Int>()
        val answers = mutableListOf(null, ArticlesList(2, emptyList()), ArticlesList(2, emptyList()))
        val model = ArticlesListModel { page -> asked += page; answers.removeAt(0) }
        // Traces four calls: page 1 fails and is asked again, then page 2 is loaded. Both answers
        // carry 2, and after page 2 no further page is asked, so the queue is never emptied.
        repeat(4) { model.loadNextPage() }
        assertEquals(listOf(1, 1, 2), asked)
        // lets Compose hear of the state written here, as the app's main thread would
        shadowOf(Looper.getMainLooper()).idle()
    }
}
