/*
 * Drives the app's search through MainActivity in Robolectric, against the server that StandInRule
 * starts. One test types a query and switches the article sort order. It checks the order of the
 * results by their positions on screen, then visits each result tab and opens an article. The
 * other test puts a link in the clipboard and checks that opening search offers that link's
 * article. Both tests use small helpers built on the semantics tree: one tests whether a text
 * exists, one reads a node's vertical position and one swipes a list until a text appears.
 */
package com.valvanix.hubs

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain makes StandInRule the outer rule. The server therefore runs, and HubsApi.baseUrl
     * is set, before the activity is launched, and the server closes only after the activity rule
     * has finished.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    /**
     * Uses onAllNodes rather than onNode, so zero or several matches give false or true instead of
     * throwing. It checks the tree once, without waiting.
     */
    private fun exists(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns the top edge in root coordinates, where a smaller value means higher on screen.
     * fetchSemanticsNode fails unless exactly one node has the text, so it is called only after
     * waitFor has seen it.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Each poll swipes once more and then checks, so the list moves further on every try.
     * waitUntil throws if the text is still absent after 10 seconds.
     */
    private fun swipeUntil(text: String) = compose.waitUntil(10000) {
        // Targets the single node with a scroll-to-index action, the lazy list; onNode fails if
        // the screen has none or several.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeUp() }
        exists(text)
    }

    @Test
    fun searchArticlesHubsCompaniesAndUsers() {
        // Opens search, types the one-letter query and submits it with the IME action. The sort
        // label appearing shows that results have arrived.
        compose.onNodeWithContentDescription("Поиск").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("о")
        compose.onNode(hasSetTextAction()).performImeAction()
        compose.waitFor("По релевантности")

        // Opens the sort selector, picks rating and confirms. The selector's label then reads По
        // рейтингу, which is why the next change clicks that text to reopen it.
        compose.onNodeWithText("По релевантности").performClick()
        compose.onNodeWithText("По рейтингу").performClick()
        compose.onNodeWithText("Применить").performClick()
        compose.waitFor("Jetpack Compose: списки и пагинация")
        compose.waitFor("Корутины в Kotlin без магии")
        // Under rating order the pagination article must sit above the coroutines one.
        assertTrue(top("Jetpack Compose: списки и пагинация") < top("Корутины в Kotlin без магии"))
        compose.onNodeWithText("По рейтингу").performClick()
        compose.onNodeWithText("По времени").performClick()
        compose.onNodeWithText("Применить").performClick()
        compose.waitFor("Flow: холодные потоки данных")
        // Under date order the coroutines article must sit above the Flow one.
        assertTrue(top("Корутины в Kotlin без магии") < top("Flow: холодные потоки данных"))
        // Swipes until an article further down is loaded. The tab label is then brought back into
        // view with performScrollTo before it is clicked.
        swipeUntil("Как мы перевели сборку на Maven")
        compose.onNodeWithText("Публикации").performScrollTo().performClick()
        compose.waitFor("Корутины в Kotlin без магии")

        // Each tab is reached with performScrollTo, and each wait uses a text that only that tab's
        // results show.
        compose.onNodeWithText("Хабы").performScrollTo().performClick()
        compose.waitFor("Статически типизированный язык для JVM, Android и не только")
        swipeUntil("Объектно-ориентированный язык программирования")
        compose.onNodeWithText("Компании").performScrollTo().performClick()
        compose.waitFor("Студия мобильной разработки")
        compose.onNodeWithText("Пользователи").performScrollTo().performClick()
        compose.waitFor("Иван Кузнецов")

        // Returns to publications and opens an article; the test ends on a text from the article's
        // body.
        compose.onNodeWithText("Публикации").performScrollTo().performClick()
        compose.waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitFor("Что такое корутина")
    }

    @Test
    fun aLinkOfTheSiteInTheClipboardOpensFromItsSnippet() {
        // Puts a plain-text link to article 3 in the clipboard before search is opened.
        compose.activity.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("link", "https://habr.com/ru/articles/3/"))
        compose.onNodeWithContentDescription("Поиск").performClick()
        // The article title appears without any typing, so it comes from the clipboard link.
        // Clicking it must open the article body.
        compose.waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Индексы в SQLite на практике").performClick()
        compose.waitFor("EXPLAIN QUERY PLAN покажет, используется ли индекс.")
    }
}
