package com.valvanix.hubs.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A column of snippets that asks for the next page when its end comes into view, with a spinner as
 * its last item while a page loads.
 */
@Composable
fun LazyHabrSnippetsColumn(
    isLoading: Boolean,
    onScrollEnd: () -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    // The number of items while the end of the list is in view, else null: a page that lands
    // between two frames still changes it, so the next page is asked for.
    val itemsCountAtEnd by remember(lazyListState) {
        derivedStateOf {
            val info = lazyListState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index
            if (last == null || last >= info.totalItemsCount - 1) info.totalItemsCount else null
        }
    }
    LaunchedEffect(itemsCountAtEnd, isLoading) {
        if (itemsCountAtEnd != null && !isLoading) onScrollEnd()
    }
    LazyColumn(modifier = modifier, state = lazyListState) {
        content()
        if (isLoading) {
            item {
                // The box's own TopStart alignment is overridden by the spinner's align(Center).
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(alignment = Alignment.Center)
                    )
                }
            }
        }
    }
}
