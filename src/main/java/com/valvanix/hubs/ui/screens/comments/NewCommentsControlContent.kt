/*
 * Holds the values and handlers for the new-comments control and hands them to NewCommentsControl
 * when invoked inside composition.
 */
package com.valvanix.hubs.ui.screens.comments

import androidx.compose.runtime.Composable

internal class NewCommentsControlContent(
    private val currentCommentNumber: Int,
    private val newCommentsCount: Int,
    private val onGoToNewCommentsLabelClick: () -> Unit,
    private val currentCommentButtonClick: () -> Unit,
    private val previousCommentButtonClick: () -> Unit,
    private val nextCommentButtonClick: () -> Unit,
    private val showGoToNewCommentsButton: Boolean
) {
    @Composable
    operator fun invoke() {
        // Arguments go by position in constructor order, and four of them share the type () ->
        // Unit, so swapping two compiles but wires the wrong action.
        NewCommentsControl(
            currentCommentNumber,
            newCommentsCount,
            onGoToNewCommentsLabelClick,
            currentCommentButtonClick,
            previousCommentButtonClick,
            nextCommentButtonClick,
            showGoToNewCommentsButton
        )
    }
}
