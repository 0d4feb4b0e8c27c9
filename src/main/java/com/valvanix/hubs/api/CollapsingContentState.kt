package com.valvanix.hubs.api

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Content above a list that hides while the list scrolls down and shows again as it scrolls up
 * (or when show() is called).
 */
class CollapsingContentState {
    var isVisible by mutableStateOf(true)
        private set

    fun show() {
        isVisible = true
    }

    /** Put on the list's parent with Modifier.nestedScroll. */
    val connection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // Only the sign counts: y > 0 shows and y < 0 hides. A scroll with no vertical part
            // leaves the state as it is.
            if (available.y != 0f) isVisible = available.y > 0
            // Consumes nothing, so the list still scrolls by the full amount.
            return Offset.Zero
        }
    }
}
