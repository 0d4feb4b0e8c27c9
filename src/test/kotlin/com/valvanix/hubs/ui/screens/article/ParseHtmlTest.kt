/*
 * Tests parseHtml and articleIdOfLink. parseHtml turns an article's HTML into a list of blocks,
 * each of which draws itself given a SpanStyle and ElementSettings. articleIdOfLink decides
 * whether a link points to an article of the site. ElementSettings carries two callbacks, one for
 * an image tap and one for an in-app article link. Any other link starts an ACTION_VIEW intent,
 * which the Robolectric shadow records.
 */
package com.valvanix.hubs.ui.screens.article

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.SpanStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParseHtmlTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun elementsBecomeTextImagesDividersOrNothing() {
        val html = "<div><h2>Заголовок</h2><p>Текст <b>жирный</b><br>строка</p>" +
            "<figure><img data-src='http://127.0.0.1:9/big.png' src='http://127.0.0.1:9/small.png' alt='Схема'></figure>" +
            "<hr><script>var x = 1;</script><p> </p></div>"
        val blocks = parseHtml(html)
        // Expects six blocks: the heading, the paragraph and the figure, then the hr as the shared
        // ParseHtmlDivider. The script and the whitespace-only paragraph each become the shared
        // ParseHtmlEmpty.
        assertEquals(6, blocks.size)
        assertSame(ParseHtmlDivider, blocks[3])
        assertSame(ParseHtmlEmpty, blocks[4])
        assertSame(ParseHtmlEmpty, blocks[5])

        val images = mutableListOf<String>()
        // Draws every block in one Column. The first callback records tapped image URLs; the
        // second ignores article links.
        compose.setContent { Column { blocks.forEach { it(SpanStyle(), ElementSettings({ images += it }, {})) } } }
        compose.onNodeWithText("Заголовок").assertExists()
        // The b text merges into the paragraph's text, and br becomes a line break.
        compose.onNodeWithText("Текст жирный\nстрока").assertExists()
        // The image is found by its alt text, used as its content description. The tap reports
        // data-src, not src.
        compose.onNodeWithContentDescription("Схема").performClick()
        assertEquals(listOf("http://127.0.0.1:9/big.png"), images)
    }

    @Test
    fun aLinkToAnArticleOpensItInTheAppAndAnotherLinkTheBrowser() {
        // Ids come from /articles/N/ paths, including one under a company and one with a fragment.
        assertEquals(2, articleIdOfLink("https://habr.com/ru/articles/2/"))
        assertEquals(7, articleIdOfLink("https://habr.com/ru/companies/datasoft/articles/7/#comments"))
        // A relative /post/N/ path also yields an id.
        assertEquals(9, articleIdOfLink("/ru/post/9/"))
        // Hub links and links to other hosts give null.
        assertNull(articleIdOfLink("https://habr.com/ru/hubs/kotlin/"))
        assertNull(articleIdOfLink("https://example.com/ru/articles/2/"))

        val articles = mutableListOf<Int>()
        val blocks = parseHtml("<p><a href='https://habr.com/ru/articles/2/'>Своя статья</a></p><p><a href='https://kotlinlang.org/'>Чужая ссылка</a></p>")
        // Here the second callback records the ids of article links that are clicked.
        compose.setContent { Column { blocks.forEach { it(SpanStyle(), ElementSettings({}, { articles += it })) } } }
        compose.onNodeWithText("Своя статья").performClick()
        // The site's article link is handled in the app with id 2.
        assertEquals(listOf(2), articles)
        compose.onNodeWithText("Чужая ссылка").performClick()
        // The outside link adds nothing to the list and starts an activity instead.
        assertEquals(listOf(2), articles)
        // Reads the intent the shadow recorded for the outside link.
        val opened = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://kotlinlang.org/", opened.dataString)
    }
}
