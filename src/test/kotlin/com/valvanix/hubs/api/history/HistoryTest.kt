/*
 * Covers history paging and schema checking. The first test fills an in-memory HistoryDatabase and
 * reads it page by page through HistoryEntityListModel, polling isLoading because the load
 * finishes outside this call. The second test creates each Room database's tables through
 * DatabaseOpenDelegate on fresh SQLite files and checks that they validate. It then validates a
 * hand-written history table, which must be rejected.
 */
package com.valvanix.hubs.api.history

import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.valvanix.hubs.api.article.offline.OfflineArticlesDatabase_Impl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Test
    fun historyPagesNewestFirstAndStopsAfterAShortPage() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), HistoryDatabase::class.java).build()
        runBlocking {
            // Sets timestamps 1 to 5 after HistoryEntity.of, so hub5 is the newest row and the
            // expected order is fixed.
            for (n in 1..5) db.dao().upsert(HistoryEntity.of(HistoryHub("hub$n", "")).copy(timestamp = n.toLong()))
        }
        // A pageSize of 2 over 5 rows gives pages of 2, 2 and 1. The short last page is the one
        // after which no further load starts.
        val model = HistoryEntityListModel(db.dao(), pageSize = 2)
        fun page(): List<String> {
            model.loadNextPage()
            // Sleeps and drains the main looper until the load ends. The do loop drains at least
            // once before isLoading is read.
            do {
                Thread.sleep(5)
                // also lets Compose hear of the state written, as the app's main thread would
                shadowOf(Looper.getMainLooper()).idle()
            } while (model.isLoading)
            return model.entries.map { (it.entry as HistoryHub).alias }
        }
        assertEquals(listOf("hub5", "hub4"), page())
        assertEquals(listOf("hub5", "hub4", "hub3", "hub2"), page())
        assertEquals(listOf("hub5", "hub4", "hub3", "hub2", "hub1"), page())
        // After the short page another call starts no load, so isLoading is already false.
        model.loadNextPage()
        assertFalse(model.isLoading)
        // An entry made from a HistoryHub carries the HubProfile action type.
        assertEquals(HistoryActionType.HubProfile, model.entries[0].actionType)
        db.close()
    }

    @Test
    fun theOpenDelegateValidatesTheSchemasItCreatesAndRejectsADriftedOne() {
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        val driver = AndroidSQLiteDriver()
        // Runs the same check for both databases. Each file is named after its delegate's classId.
        for (delegate in listOf(DatabaseOpenDelegate(HistoryDatabase_Impl()), DatabaseOpenDelegate(OfflineArticlesDatabase_Impl()))) {
            val connection = driver.open(File(dir, "created${delegate.classId}.db").path)
            delegate.createAllTables(connection)
            assertTrue(delegate.onValidateSchema(connection).isValid)
            connection.close()
        }
        val drifted = driver.open(File(dir, "drifted.db").path)
        // use closes the statement once step has run the CREATE.
        drifted.prepare("CREATE TABLE `history` (`data` TEXT, `action_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)").use { it.step() }
        val result = DatabaseOpenDelegate(HistoryDatabase_Impl()).onValidateSchema(drifted)
        assertFalse(result.isValid)
        // The mismatch message starts with the table name, followed by the entity class it maps
        // to.
        assertTrue(result.expectedFoundMsg!!.startsWith("history(com.valvanix.hubs.api.history.HistoryEntity)"))
        drifted.close()
    }
}
