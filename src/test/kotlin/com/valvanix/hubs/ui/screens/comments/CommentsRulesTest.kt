/*
 * Checks two comment screen rules. NewCommentsNavigationAction moves the current index among the
 * comments marked new, wrapping in both directions. CommentsContent shows the go-to-new button and
 * the text field only under certain conditions. collection builds the four-comment data both tests
 * use.
 */
package com.valvanix.hubs.ui.screens.comments

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.valvanix.hubs.api.comment.Comment
import com.valvanix.hubs.api.comment.CommentAccess
import com.valvanix.hubs.api.comment.CommentsCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Builds four comments, ids 1 to 4 at positions 0 to 3, each marked new when its id is listed.
 * canComment becomes the CommentAccess.
 */
private fun collection(newIds: List<Int>, canComment: Boolean) = CommentsCollection(
    ArrayList((1..4).map { Comment(it, "<p>комментарий $it</p>", "2026-12-01T00:00:00+00:00", isNew = it in newIds) }),
    CommentAccess(canComment),
    emptyList<Comment>(),
)

@RunWith(RobolectricTestRunner::class)
class CommentsRulesTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun nextAndPreviousWrapAroundTheNewComments() {
        val control = CommentsScreenNavigationState.NewCommentsNavigationControlState(
            CommentsScreenState(collection(listOf(2, 3, 4), true)), LazyListState()
        )
        // the scroll waits for a layout that never comes here; the index moves before it
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Runs one action and reads back the index. The action id picks the direction: 1 goes back
        // and 0 goes forward, as the trace below shows.
        fun step(actionId: Int): Int {
            NewCommentsNavigationAction(scope, control, actionId)()
            return control.currentCommentIndex
        }
        // currentCommentIndex counts among the three new comments, 0 to 2. Going back from the
        // start lands on the last one, 2, and going forward from 2 wraps to 0.
        assertEquals(2, step(1))
        assertEquals(0, step(0))
        // After a step the go-to-new button is hidden.
        assertFalse(control.showGoToNewCommentsButton)
        // Forward runs 1, 2 and then wraps to 0.
        assertEquals(1, step(0))
        assertEquals(2, step(0))
        assertEquals(0, step(0))
        // Back from 0 wraps to 2, then goes to 1.
        assertEquals(2, step(1))
        assertEquals(1, step(1))
    }

    @Test
    fun theControlShowsOnlyWithNewCommentsAndTheFieldOnlyWithAccess() {
        // Held in mutable state, so assigning it recomposes the same content.
        val shown = androidx.compose.runtime.mutableStateOf(collection(emptyList(), false))
        compose.setContent { CommentsContent(shown.value) {} }
        compose.onNodeWithText("комментарий 1").assertExists()
        compose.onNodeWithText("К новым комментариям").assertDoesNotExist()
        compose.onNode(hasSetTextAction()).assertDoesNotExist()

        // With a new comment and comment access, the same content now shows both the button and
        // the field.
        shown.value = collection(listOf(3), true)
        compose.onNodeWithText("К новым комментариям").assertExists()
        compose.onNode(hasSetTextAction()).assertExists()
    }
}
