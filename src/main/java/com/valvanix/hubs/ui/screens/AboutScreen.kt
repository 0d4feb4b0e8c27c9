package com.valvanix.hubs.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.util._FileSystems
import coil.util._Lifecycles
import com.valvanix.hubs.R

/**
 * Title slot for the about screen, read from string resources so it follows the app locale.
 */
val aboutScreenTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.about_app_screen_title)
    )
}

/**
 * The empty content description leaves the back arrow without a spoken label for accessibility
 * services.
 */
val aboutScreenBackIcon: @Composable () -> Unit = {
    Icon(
        _Lifecycles.getArrowBack(), ""
    )
}

/**
 * Text and icon share one row, with an 8 dp gap between the label and the email icon.
 */
val writeDeveloperContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.write_developer),
        style = MaterialTheme.typography.body1
    )
    Spacer(modifier = Modifier.width(8.dp))
    Icon(
        _FileSystems.getEmail(),
        ""
    )
}
