/*
 * Turns a numeric action id into a click handler that moves an index through the new comment ids
 * and scrolls to that comment. Each call launches on the given scope, updates the shared state's
 * index and button flag, and then scrolls, returning at once.
 */
package com.valvanix.hubs.ui.screens.comments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit click handler is
 * expected.
 */
internal class NewCommentsNavigationAction(
    private val scope: CoroutineScope,
    private val state: CommentsScreenNavigationState.NewCommentsNavigationControlState,
    private val actionId: Int,
) : Function0<Unit> {
    // 0: next comment, 1: previous comment, 2: current comment, otherwise: jump to the first new comment
    override operator fun invoke() {
        when (actionId) {
            0 -> {
                scope.launch {
                    // Wraps at the end: with 3 new ids and index 2, the index returns to 0 and
                    // showGoToNewCommentsButton is cleared.
                    if (state.currentCommentIndex < state.commentsScreenState.newCommentsIds.size - 1) {
                        state.currentCommentIndex++
                        state.scrollToCurrentComment()
                    } else {
                        state.showGoToNewCommentsButton = false
                        state.currentCommentIndex = 0
                        state.scrollToCurrentComment()
                    }
                }
            }
            1 -> {
                scope.launch {
                    if (state.currentCommentIndex > 0) {
                        state.currentCommentIndex--
                    } else {
                        // Wraps backwards: with 3 new ids, index 0 becomes 2.
                        state.currentCommentIndex = state.commentsScreenState.newCommentsIds.size - 1
                    }
                    state.scrollToCurrentComment()
                }
            }
            2 -> {
                scope.launch {
                    state.scrollToCurrentComment()
                }
            }
            else -> {
                // Any id other than 0, 1 or 2 resets to the first new comment and clears the flag,
                // the same as the wrap in the next branch.
                scope.launch {
                    state.showGoToNewCommentsButton = false
                    state.currentCommentIndex = 0
                    state.scrollToCurrentComment()
                }
            }
        }
    }
}
