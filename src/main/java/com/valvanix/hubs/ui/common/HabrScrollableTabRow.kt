package com.valvanix.hubs.ui.common

import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * The app's scrollable row of tabs; onTabClick hears of every tap, the selected tab's too.
 */
@Composable
fun HabrScrollableTabRow(selectedTabIndex: Int, tabs: List<String>, onTabClick: (index: Int, text: String) -> Unit) {
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        divider = @Composable {
            Divider()
        }
    ) {
        tabs.forEachIndexed { index, text ->
            Tab(selected = index == selectedTabIndex, onClick = { onTabClick(index, text) }, text = { Text(text) })
        }
    }
}
