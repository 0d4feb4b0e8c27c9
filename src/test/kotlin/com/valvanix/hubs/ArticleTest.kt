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

    private fun waitFor(text: String) {
        compose.waitForIdle()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun readAnArticleItsImageALinkedArticleAndAHub() {
        waitFor("Корутины в Kotlin без магии")
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitUntil(5000) {
            compose.mainClock.advanceTimeByFrame()
            compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.mainClock.autoAdvance = true
        waitFor("Что такое корутина")
        compose.onNodeWithText("Публикация").assertExists()
        compose.onNodeWithText("Эта статья", substring = true).assertDoesNotExist()

        compose.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Состояния корутины"))
        compose.onNodeWithContentDescription("Состояния корутины").performClick()
        compose.onNodeWithContentDescription("Изображение").assertExists()
        back()
        compose.onNodeWithContentDescription("Изображение").assertDoesNotExist()

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Читать о Flow"))
        compose.onNodeWithText("Читать о Flow").performClick()
        waitFor("Холодный поток")
        compose.onNodeWithText("Kotlin").performClick()
        waitFor("Статически типизированный язык для JVM, Android и не только")
        waitFor("Flow: холодные потоки данных")
        compose.onNodeWithText("Индексы в SQLite на практике").assertDoesNotExist()

        back()
        waitFor("Холодный поток")
        back()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Что такое корутина"))
        back()
        waitFor("Kotlin, Разработка под Android")
    }

    @Test
    fun anArticleOfTheFirstEditorShowsTheWarning() {
        waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Индексы в SQLite на практике").performClick()
        waitFor("Эта статья написана с помощью первой версии редактора, некоторые элементы могут отображаться некорректно")
        back()
        waitFor("Kotlin, Разработка под Android")
    }
}
