/*
 * Draws the floating control for stepping through new comments, picking one of two layouts from a
 * single flag. When the flag is set it shows one pill-shaped label that fills the enclosing box.
 * Otherwise it shows up and down arrows around a "current/total" counter whose current number
 * animates. It keeps no state of its own, so the caller chooses the layout and owns every value
 * and handler.
 */
package com.valvanix.hubs.ui.screens.comments

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.with
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Declared on BoxScope because the label layout calls matchParentSize, a member of that scope; the
 * counter layout does not depend on the box size.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun BoxScope.NewCommentsAnimatedContent(
    showGoToNewCommentsButton: Boolean,
    onGoToNewCommentsLabelClick: () -> Unit,
    currentCommentButtonClick: () -> Unit,
    previousCommentButtonClick: () -> Unit,
    nextCommentButtonClick: () -> Unit,
    currentCommentNumber: Int,
    newCommentsCount: Int,
) {
    if (showGoToNewCommentsButton) {
        // Clip comes before clickable so the press ripple is drawn inside the circle instead of
        // the full rectangle.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onGoToNewCommentsLabelClick() }
                .matchParentSize()
                .heightIn(min = 48.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "К новым комментариям")

            Spacer(modifier = Modifier.width(4.dp))

            Icon(Icons.Filled.KeyboardArrowDown, null)
        }
    } else {
        // Taps on this row outside the two arrow buttons go to currentCommentButtonClick, because
        // the IconButtons consume their own presses, and the null indication means that tap shows
        // no ripple. The 48 dp cap bounds the fillMaxHeight of the inner counter row.
        Row(
            modifier = Modifier.heightIn(max = 48.dp).clickable(
                interactionSource = null,
                indication = null
            ) { currentCommentButtonClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { previousCommentButtonClick() }) {
                Icon(Icons.Filled.ArrowUpward, null)
            }

            Row(
                modifier = Modifier.fillMaxHeight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The incoming number waits 150 ms, exactly as long as the outgoing fade, before
                // it fades in and scales up from 92 %. The old and new digits therefore never show
                // together, and a change such as 2 to 3 takes 300 ms in all.
                AnimatedContent(
                    targetState = currentCommentNumber,
                    transitionSpec = {
                        fadeIn(
                            animationSpec = tween(
                                durationMillis = 150,
                                delayMillis = 150
                            )
                        ) + scaleIn(
                            initialScale = 0.92f,
                            animationSpec = tween(
                                durationMillis = 150,
                                delayMillis = 150
                            )
                        ) with fadeOut(
                            animationSpec = tween(durationMillis = 150)
                        )
                    }
                ) { number ->
                    Text(
                        text = number.toString(),
                    )
                }

                // The total is appended after the animated number, so with currentCommentNumber 3
                // and newCommentsCount 7 the row reads "3/7"; only the left part animates.
                Text(
                    text = "/$newCommentsCount"
                )
            }

            IconButton(onClick = { nextCommentButtonClick() }) {
                Icon(Icons.Filled.ArrowDownward, null)
            }
        }
    }
}
