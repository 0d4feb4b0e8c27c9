/*
 * Stores fixed Compose lambdas for the search screen in one object, so each is created once and
 * reused; the dialog lambda bridges the generic Filter callback shape to ArticlesSearchFilter.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

import com.valvanix.hubs.api.Filter

internal object ComposableSingletonsSearchScreenKt {
    val title: @Composable () -> Unit = {
        Text("Поиск")
    }

    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "")
    }

    /**
     * The tint follows the current MaterialTheme secondary colour, so it changes with the theme.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "clear input",
            tint = MaterialTheme.colors.secondary
        )
    }

    /**
     * The cast throws ClassCastException for any Filter that is not an ArticlesSearchFilter, so
     * the caller must pass only that type; onDismiss and onDone pass through unchanged.
     */
    val articlesFilterDialog: @Composable (Filter, () -> Unit, (Filter) -> Unit) -> Unit = { filter, onDismiss, onDone ->
        ArticlesSearchFilter(filter as ArticlesSearchFilter, onDismiss, onDone)
    }
}
