/*
 * Opens an article's comments and checks the pinned comment and a reply. It steps through the new
 * comments with the counter, then sends a comment and waits until it shows in the thread.
 */
package com.valvanix.hubs

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun readTheThreadsStepThroughTheNewCommentsAndWriteOne() {
        compose.waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitFor("Что такое корутина")
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Комментарии"))
        compose.onNodeWithText("Комментарии").performClick()
        compose.waitFor("Закреплён · ivan_k")
        compose.onNodeWithText("Рада, что пригодилось.").assertExists()

        compose.onNodeWithText("К новым комментариям").performClick()
        // The counter node merges the position with "/2". Child 1 steps forward and child 0 steps
        // back, both wrapping: 1 → 2 → 1 going forward, then 1 → 2 going back.
        val counter = compose.onNode(hasText("/2"))
        counter.assert(hasText("1"))
        compose.onNodeWithText("А как быть с отменой?").assertExists()
        counter.onChildAt(1).performClick()
        counter.assert(hasText("2"))
        counter.onChildAt(1).performClick()
        counter.assert(hasText("1"))
        counter.onChildAt(0).performClick()
        counter.assert(hasText("2"))

        compose.onNode(hasSetTextAction()).performTextInput("Отличная статья")
        compose.onNodeWithContentDescription("Отправить").performClick()
        // Each round tries to scroll to the node with text "reader". It then looks for the sent
        // text only on nodes without a set-text action, so the input field itself does not count.
        compose.waitUntil(5000) {
            // until the comment lands there is nothing to scroll to
            runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("reader")) }
            compose.onAllNodes(hasText("Отличная статья") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
