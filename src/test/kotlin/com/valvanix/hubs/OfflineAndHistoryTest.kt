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

    private fun waitFor(text: String) {
        compose.waitForIdle()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun saveAnArticleReadItWithoutTheServerAndDeleteIt() {
        waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        waitFor("Сохранить")
        compose.onNodeWithContentDescription("Сохранить").performClick()
        waitFor("Удалить")
        back()
        compose.onNodeWithContentDescription("Сохранённые статьи").performClick()
        waitFor("Корутины в Kotlin без магии")

        HubsApi.baseUrl = "http://127.0.0.1:9/"
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        waitFor("Что такое корутина")
        val context = compose.activity.applicationContext
        val fetcher = CommonImageRequestFetcherFactory(context, 0)
            .create(Uri.parse("offline-article:1/img0.png"), Options(context), context.imageLoader)!!
        val saved = runBlocking { fetcher.fetch() } as SourceResult
        assertTrue(saved.source.file().toFile().length() > 0)

        compose.onNodeWithContentDescription("Удалить").performClick()
        waitFor("Сохранить")
        back()
        waitFor("Сохранённые статьи")
        compose.onNodeWithText("Корутины в Kotlin без магии").assertDoesNotExist()
    }

    @Test
    fun openedHubsAreInTheHistoryNewestFirst() {
        waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        waitFor("Kotlin")
        compose.onNodeWithText("Kotlin").performClick()
        waitFor("Статически типизированный язык для JVM, Android и не только")
        back()
        waitFor("Разработка под Android")
        compose.onNodeWithText("Разработка под Android").performClick()
        waitFor("Мобильная операционная система от Google")
        back()
        waitFor("Kotlin")
        back()
        waitFor("История")
        compose.onNodeWithContentDescription("История").performClick()
        waitFor("android_dev")
        val newest = compose.onNodeWithText("android_dev").fetchSemanticsNode().boundsInRoot.top
        val older = compose.onAllNodesWithText("kotlin").onFirst().fetchSemanticsNode().boundsInRoot.top
        assertTrue(newest < older)
        compose.onAllNodesWithText("kotlin").onFirst().performClick()
        waitFor("Статически типизированный язык для JVM, Android и не только")
    }
}
