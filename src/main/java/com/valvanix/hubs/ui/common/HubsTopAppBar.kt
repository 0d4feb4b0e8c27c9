package com.valvanix.hubs.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's top bar. Its actions default to an empty row body.
 */
@Composable
fun HubsTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {
    },
) {
    TopAppBar(title = title, modifier = modifier, navigationIcon = navigationIcon, actions = actions)
}
