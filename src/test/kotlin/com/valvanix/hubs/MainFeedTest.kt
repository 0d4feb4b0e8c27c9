/*
 * Checks that the feed shows an article with its hubs and author. It then swipes until an article
 * from a later page appears, which needs the feed to load further pages.
 */
package com.valvanix.hubs

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class MainFeedTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun feedShowsTheArticlesAndPagesOn() {
        compose.waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Kotlin, Разработка под Android").assertExists()
        compose.onNodeWithText("anna_dev").assertExists()
        // the last article is on the third page of the stand-in
        compose.waitUntil(10000) {
            compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
            compose.onAllNodes(hasText("Как мы перевели сборку на Maven")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
