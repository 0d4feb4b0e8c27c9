/*
 * Builds a warning banner telling the reader, in Russian, that the article was written with the
 * first version of the editor and some elements may display incorrectly. A 16dp spacer follows the
 * row and is emitted into the caller's layout, not inside the banner. ArticleContentComposables
 * uses this lambda directly as warningRow and, wrapped in DisableSelection, through warningItem.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal val ArticleWarningRow: @Composable () -> Unit = {
  Row(
    Modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(8.dp))
      .background(MaterialTheme.colors.error.copy(alpha = .75f))
      .padding(8.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Modifier order on the Row matters: clip comes before background so the 75%-alpha error fill
    // takes the 8dp rounded corners, and padding comes last so it insets the content inside that
    // fill. The onError tint keeps the icon and text readable on it.
    Icon(
      Icons.Outlined.Warning,
      "",
      tint = MaterialTheme.colors.onError
    )
    Spacer(Modifier.width(8.dp))
    Text(
      "Эта статья написана с помощью первой версии редактора, некоторые элементы могут отображаться некорректно",
      color = MaterialTheme.colors.onError
    )
  }
  Spacer(Modifier.height(16.dp))
}
