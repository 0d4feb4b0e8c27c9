/*
 * Builds the about screen: a scaffold whose top bar shows a title and a back button, and whose
 * body holds a single full-width row. Tapping the row asks the system to pick an app for writing
 * an e-mail. The title, back icon and row content are top-level composable values passed into
 * slots, so each composition passes the same lambda instances.
 */
package com.valvanix.hubs.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import com.valvanix.hubs.R
import com.valvanix.hubs.ui.common.HubsTopAppBar

val aboutScreenTitle: @Composable () -> Unit = {
    Text(
        stringResource(R.string.about_app_screen_title)
    )
}

/**
 * Used as the back IconButton's content, with an empty string as the icon's content description.
 */
val aboutScreenBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.Filled.ArrowBack, ""
    )
}

/**
 * Declared with a RowScope receiver so it can be passed straight in as the Row's content; the 8 dp
 * spacer separates the label from the mail icon.
 */
val writeDeveloperContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.write_developer),
        style = MaterialTheme.typography.body1
    )
    Spacer(modifier = Modifier.width(8.dp))
    Icon(
        Icons.Filled.Email,
        ""
    )
}

/**
 * The about screen; its row opens an e-mail app to write to the developer.
 */
@Composable
fun AboutScreen(onBackClick: () -> Unit) {
    // Read during composition because the click handler runs outside it and cannot read
    // composition locals.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = aboutScreenTitle,
                navigationIcon = { IconButton(onClick = onBackClick, content = aboutScreenBackIcon) }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // clickable comes before padding, so taps anywhere in the 16 dp padding also count.
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // ACTION_SENDTO with a bare mailto: URI matches apps that handle mailto
                        // links; the null title lets the chooser show its default heading.
                        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), null))
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = writeDeveloperContent
            )
        }
    }
}
