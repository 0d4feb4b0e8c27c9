/*
 * Checks SearchTabScroller, which is called for a tab label. It scrolls the list whose label the
 * given text starts with back to the top and shows the collapsing filter again. Four lazy lists,
 * each scrolled to item 20, stand for the tabs' lists. After each tap the test reads every list's
 * first visible index to see which one moved.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.valvanix.hubs.api.CollapsingContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTabScrollerTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun aTapOnTheSelectedTabScrollsUpTheListItsLabelStartsWith() {
        // Every list starts at item 20, so a list that moved reads 0.
        val states = List(4) { LazyListState(firstVisibleItemIndex = 20) }
        val filter = CollapsingContentState()
        lateinit var scope: CoroutineScope
        compose.setContent {
            scope = rememberCoroutineScope()
            Column { states.forEach { LazyColumn(Modifier.weight(1f), it) { items(40) { n -> Text("$n") } } } }
        }
        // The taps below show the order of the lists: publications first, hubs second, users
        // fourth.
        val scroller = SearchTabScroller(0, filter, states[0], states[1], states[2], states[3])
        fun tap(label: String): List<Int> {
            // The scroller suspends, so it is launched in the composition's scope. waitForIdle
            // lets the scroll finish before the indices are read.
            compose.runOnIdle { scope.launch { scroller(scope, 0, label) } }
            compose.waitForIdle()
            return states.map { it.firstVisibleItemIndex }
        }
        // Matching is by the label's start, so a count after the name still picks the hubs list.
        assertEquals(listOf(20, 0, 20, 20), tap("Хабы 12"))
        // A label that starts with no list's name scrolls nothing.
        assertEquals(listOf(20, 0, 20, 20), tap("Закладки"))
        // The parentheses after the users label do not prevent the match.
        assertEquals(listOf(20, 0, 20, 0), tap("Пользователи (3)"))
        // A user scroll of -10 on y through the filter's nested-scroll connection hides it.
        filter.connection.onPreScroll(Offset(0f, -10f), NestedScrollSource.UserInput)
        assertFalse(filter.isVisible)
        // Tapping publications scrolls the first list to the top and shows the filter again.
        assertEquals(listOf(0, 0, 20, 0), tap("Публикации"))
        assertTrue(filter.isVisible)
    }
}
