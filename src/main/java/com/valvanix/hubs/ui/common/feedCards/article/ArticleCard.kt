/*
 * Draws one article in a feed as a tappable column of author alias, title and hub titles, followed
 * by a divider. A tap passes the article's id to onClick.
 */
package com.valvanix.hubs.ui.common.feedCards.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvanix.hubs.api.article.Article

/**
 * A feed item: author, title and hubs of an article.
 */
@Composable
fun ArticleCard(article: Article, onClick: (Int) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(article.id) }
            .padding(16.dp)
    ) {
        // An article without an author shows no author line.
        article.author?.let { Text(it.alias, style = MaterialTheme.typography.caption) }
        // The title is shown as plain text, so any markup in titleHtml appears as written.
        Text(article.titleHtml, style = MaterialTheme.typography.h6)
        // For example, hubs titled A and B show as A, B; an article with no hubs gives an empty
        // text.
        Text(article.hubs.joinToString(", ") { it.title }, style = MaterialTheme.typography.body2)
    }
    Divider()
}
