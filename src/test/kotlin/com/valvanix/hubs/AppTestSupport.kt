package com.valvanix.hubs

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.ext.junit.rules.ActivityScenarioRule

typealias AppRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

/** Waits (loads run off the main thread) until a text or an icon description shows, then for the app to settle. */
fun AndroidComposeTestRule<*, *>.waitFor(text: String) {
    waitForIdle()
    // Fails after 5000 ms. Descriptions are matched too, so icons can be waited for like text.
    waitUntil(5000) { onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() }
    waitForIdle()
}

/** Presses back, as a person would. */
fun AppRule.back() = activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
