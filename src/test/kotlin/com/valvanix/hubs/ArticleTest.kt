/*
 * Walks the article screen: opening an article from the feed, its image viewer, a linked article
 * and a hub page, then going back through each step. A second test checks the notice shown for
 * articles written with the first editor.
 */
package com.valvanix.hubs

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class ArticleTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun readAnArticleItsImageALinkedArticleAndAHub() {
        compose.waitFor("Корутины в Kotlin без магии")
        // With the clock frozen, frames are advanced by hand until an indeterminate progress
        // indicator appears, so the loading state is caught before the article arrives.
        // Auto-advance is restored afterwards.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitUntil(5000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.autoAdvance = true
        compose.waitFor("Что такое корутина")
        compose.onNodeWithText("Публикация").assertExists()
        // A regular article must not show the first-editor notice that the second test expects.
        compose.onNodeWithText("Эта статья", substring = true).assertDoesNotExist()

        compose.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Состояния корутины"))
        compose.onNodeWithContentDescription("Состояния корутины").performClick()
        // The image opens a viewer, and back closes only the viewer, not the article.
        compose.onNodeWithContentDescription("Изображение").assertExists()
        compose.back()
        compose.onNodeWithContentDescription("Изображение").assertDoesNotExist()

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Читать о Flow"))
        compose.onNodeWithText("Читать о Flow").performClick()
        compose.waitFor("Холодный поток")
        // The hub page shows its description and its own article, and the other feed article must
        // be absent from it.
        compose.onNodeWithText("Kotlin").performClick()
        compose.waitFor("Статически типизированный язык для JVM, Android и не только")
        compose.waitFor("Flow: холодные потоки данных")
        compose.onNodeWithText("Индексы в SQLite на практике").assertDoesNotExist()

        // Three backs retrace the path: to the linked article, then to the first article (still
        // scrollable to its section), then to the feed.
        compose.back()
        compose.waitFor("Холодный поток")
        compose.back()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Что такое корутина"))
        compose.back()
        compose.waitFor("Kotlin, Разработка под Android")
    }

    @Test
    fun anArticleOfTheFirstEditorShowsTheWarning() {
        compose.waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Индексы в SQLite на практике").performClick()
        compose.waitFor("Эта статья написана с помощью первой версии редактора, некоторые элементы могут отображаться некорректно")
        compose.back()
        compose.waitFor("Kotlin, Разработка под Android")
    }
}
