package com.valvanix.hubs.ui.common

import androidx.compose.foundation.lazy.LazyListState

/**
 * animateScrollToItem suspends until the scroll ends, so a caller can wait for the list to reach
 * the top.
 */
object ScrollUpMethods {
    /** Scrolls a list back to its first item. */
    suspend fun scrollLazyList(state: LazyListState) = state.animateScrollToItem(0)
}
