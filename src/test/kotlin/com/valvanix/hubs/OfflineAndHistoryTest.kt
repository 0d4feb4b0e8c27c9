/*
 * One test saves an article and reads it from the saved list with the API pointed at an address
 * the test expects to stay silent. It checks the saved image file and the viewer, then deletes the
 * article and saves it again once the real base URL is back. The other test opens two hubs and
 * checks that the history lists the later one above the earlier.
 */
package com.valvanix.hubs

import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import coil.fetch.SourceResult
import coil.imageLoader
import coil.request.Options
import com.valvanix.hubs.api.CommonImageRequestFetcherFactory
import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.api.article.offline.offlineImageFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class OfflineAndHistoryTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun saveAnArticleReadItWithoutTheServerAndDeleteIt() {
        compose.waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        // waitFor also matches content descriptions, so this waits for the save icon; after
        // saving, it becomes the delete icon.
        compose.waitFor("Сохранить")
        compose.onNodeWithContentDescription("Сохранить").performClick()
        compose.waitFor("Удалить")
        compose.back()
        compose.onNodeWithContentDescription("Сохранённые статьи").performClick()
        compose.waitFor("Корутины в Kotlin без магии")

        val server = HubsApi.baseUrl
        // From here every load that reaches the API fails, so the article and its image must come
        // from the saved copy.
        HubsApi.baseUrl = "http://127.0.0.1:9/"
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitFor("Что такое корутина")
        val context = compose.activity.applicationContext
        // Asks the image fetcher factory for the saved image URI directly. The fetch must return a
        // SourceResult whose file is not empty.
        val fetcher = CommonImageRequestFetcherFactory(context, 0)
            .create(Uri.parse("offline-article:1/img0.png"), Options(context), context.imageLoader)!!
        val saved = runBlocking { fetcher.fetch() } as SourceResult
        assertTrue(saved.source.file().toFile().length() > 0)

        // the viewer shows a saved image from its file
        compose.onNodeWithContentDescription("Состояния корутины").performClick()
        compose.waitFor("Изображение")
        val file = offlineImageFile(context, "offline-article:1/img0.png")
        // The viewer counts as reading from the file once Coil's memory cache holds a key starting
        // with that file's path.
        compose.waitUntil(5000) { context.imageLoader.memoryCache!!.keys.any { it.key.startsWith(file.path) } }
        compose.waitForIdle()
        compose.back()

        // deleted, it is saved again from the site's copy
        HubsApi.baseUrl = server
        compose.onNodeWithContentDescription("Удалить").performClick()
        compose.waitFor("Сохранить")
        compose.onNodeWithContentDescription("Сохранить").performClick()
        compose.waitFor("Удалить")
        compose.back()
        compose.waitFor("Корутины в Kotlin без магии")
        assertTrue(file.length() > 0)
    }

    @Test
    fun openedHubsAreInTheHistoryNewestFirst() {
        compose.waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitFor("Kotlin")
        compose.onNodeWithText("Kotlin").performClick()
        compose.waitFor("Статически типизированный язык для JVM, Android и не только")
        compose.back()
        compose.waitFor("Разработка под Android")
        compose.onNodeWithText("Разработка под Android").performClick()
        compose.waitFor("Мобильная операционная система от Google")
        compose.back()
        compose.waitFor("Kotlin")
        compose.back()
        compose.waitFor("История")
        compose.onNodeWithContentDescription("История").performClick()
        compose.waitFor("android_dev")
        // The newer entry sits higher, so its top bound is smaller. onFirst is used because
        // "kotlin" may match more than one node.
        val newest = compose.onNodeWithText("android_dev").fetchSemanticsNode().boundsInRoot.top
        val older = compose.onAllNodesWithText("kotlin").onFirst().fetchSemanticsNode().boundsInRoot.top
        assertTrue(newest < older)
        compose.onAllNodesWithText("kotlin").onFirst().performClick()
        compose.waitFor("Статически типизированный язык для JVM, Android и не только")
    }
}
