/*
 * Draws one tappable row with a fixed-size image beside a title and an optional subtitle, with a
 * divider below the row. The caller supplies the texts, the image URL and the click action, so the
 * same card serves any kind of search result.
 */
package com.valvanix.hubs.ui.common.feedCards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A found hub, company or user (or a link of the site): its picture, title and a line under it.
 */
@Composable
fun SnippetCard(title: String, subtitle: String?, imageUrl: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the padded margin of the full-width row responds to taps
    // as well.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the image as decorative. The fixed 40 dp size keeps the text
        // aligned even when imageUrl is null or fails to load.
        AsyncImage(imageUrl, null, Modifier.size(40.dp))
        Column {
            Text(title, style = MaterialTheme.typography.subtitle1)
            // A null or empty subtitle drops the second line, leaving the title alone in the
            // column.
            if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.body2)
        }
    }
    // The divider sits outside the row, so it is not part of the click area.
    Divider()
}
