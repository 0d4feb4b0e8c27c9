/*
 * Shows one article. ArticleScreenViewModel loads it from the offline database when it is saved
 * there and from the site otherwise, and it exposes the saved flag. ArticleScreen draws a
 * placeholder until the article has loaded and the enter transition has left PreEnter. After that
 * it shows a lazy list of the header, the body blocks that parseHtml builds from the HTML, and a
 * comments button. The top bar offers save or delete, chosen by the saved flag, plus sharing once
 * the article is known. The view model is scoped to the navigation entry, so the loaded article
 * lasts for that destination across recompositions.
 */
package com.valvanix.hubs.ui.screens.article

import android.content.Context
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.valvanix.hubs.api.article.Article
import com.valvanix.hubs.api.article.ArticleController
import com.valvanix.hubs.api.article.offline.OfflineArticlesDatabase
import com.valvanix.hubs.api.article.offline.deleteOfflineArticle
import com.valvanix.hubs.api.article.offline.saveOfflineArticle
import com.valvanix.hubs.api.article.offline.toArticle
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.screens.user.shareLink
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The article a screen shows: the saved copy where there is one, else the site's.
 */
class ArticleScreenViewModel(private val context: Context, private val articleId: Int) : ViewModel() {
    /**
     * Null until the first load finishes, and the screen shows its placeholder meanwhile; only
     * this class assigns it.
     */
    var article by mutableStateOf<Article?>(null)
        private set
    /**
     * The screen collects this flag to choose between the save and delete buttons.
     */
    val isSaved = OfflineArticlesDatabase.getDb(context).articlesDao().isSaved(articleId)

    init {
        // A saved copy wins over the network. When neither source yields an article, article stays
        // null and the placeholder stays up.
        viewModelScope.launch {
            article = OfflineArticlesDatabase.getDb(context).articlesDao().getArticle(articleId)?.toArticle()
                ?: ArticleController.getArticle(articleId)
        }
    }

    fun save() {
        // Does nothing before the article has loaded; the copy that gets saved is the one on
        // screen.
        article?.let { viewModelScope.launch { saveOfflineArticle(context, it) } }
    }

    fun delete() {
        // When the site gives null here, article becomes null and the screen falls back to its
        // placeholder, yet the offline copy is still deleted.
        viewModelScope.launch {
            // the screen turns to the site's copy, which a new save starts from, before the save button is back
            article = ArticleController.getArticle(articleId)
            deleteOfflineArticle(context, articleId)
        }
    }
}

/**
 * Day.month.year with 24-hour time, applied after the publication instant is moved to the device's
 * zone.
 */
private val publishedFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")

/**
 * One value per placeholder bar, handed to ArticleScreenPlaceholderDrawBehind.
 */
private val placeholderBars = listOf(0.2f, 1f, 0.8f, 1f, 0.4f, 0f, 1f, 0.9f, 1f, 0.6f)

/**
 * An article: a placeholder while it loads (or while the screen slides in), then its title,
 * author, time, hubs, lead image and HTML body, and a button to its comments.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ArticleScreen(
    commentId: Int?,
    articleId: Int,
    onBackClick: () -> Unit,
    onCommentsClick: () -> Unit,
    onUserClick: (String) -> Unit,
    onHubClick: (String) -> Unit,
    onCompanyClick: (String) -> Unit,
    onImageClick: (String) -> Unit,
    onArticleClick: (Int) -> Unit,
    transition: Transition<EnterExitState>,
    navBackStackEntry: NavBackStackEntry,
) {
    // Only the application context reaches the view model, because the view model lives on past
    // this composition.
    val context = LocalContext.current
    // Keyed to navBackStackEntry, so the factory runs once per entry. articleId is captured at
    // that point, and a different articleId for the same entry is not seen.
    val viewModel = viewModel(navBackStackEntry) { ArticleScreenViewModel(context.applicationContext, articleId) }
    val article = viewModel.article
    // The flag starts as false until the flow emits, so a saved article can show the save button
    // briefly.
    val isSaved by viewModel.isSaved.collectAsState(false)
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = {},
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleScreenComposables.backIcon as @Composable () -> Unit) },
                actions = {
                    if (article != null) {
                        // Saved articles get a delete button and others a save button; neither
                        // appears before the article has loaded.
                        if (isSaved) {
                            IconButton(
                                onClick = viewModel::delete,
                                modifier = Modifier.semantics { contentDescription = "Удалить" },
                                content = ArticleScreenComposables.deleteIcon as @Composable () -> Unit
                            )
                        } else {
                            IconButton(
                                onClick = viewModel::save,
                                modifier = Modifier.semantics { contentDescription = "Сохранить" },
                                content = ArticleScreenComposables.downloadIcon as @Composable () -> Unit
                            )
                        }
                        // article is a local val, so the non-null check above still holds inside
                        // this lambda.
                        IconButton(
                            modifier = Modifier.semantics { contentDescription = "Поделиться" },
                            onClick = { context.shareLink(article.url) },
                            content = ArticleScreenComposables.shareIcon as @Composable () -> Unit
                        )
                    }
                }
            )
        }
    ) { padding ->
        if (article == null || transition.currentState == EnterExitState.PreEnter) {
            // Sizes are converted to pixels with the current density, because drawing works in
            // pixels.
            val density = LocalDensity.current
            // The placeholder bars come from the fixed list above, drawn in the theme's colours.
            val drawBars = ArticleScreenPlaceholderDrawBehind(
                MaterialTheme.colors, placeholderBars, with(density) { 16.dp.toPx() }, with(density) { 12.dp.toPx() }
            )
            // progressSemantics reports the empty box as an indeterminate progress indicator to
            // accessibility services.
            Box(
                Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .progressSemantics()
                    .drawBehind(drawBars)
            )
        } else {
            // Settings are rebuilt only when a callback changes. This matters because text blocks
            // key their remembered strings on settings, so a new instance on every recomposition
            // would rebuild them all.
            val settings = remember(onImageClick, onArticleClick) { ElementSettings(onImageClick, onArticleClick) }
            // The HTML is parsed again only when the article object changes; a missing body gives
            // an empty list of blocks.
            val blocks = remember(article) { parseHtml(article.textHtml.orEmpty()) }
            // Wrapping the whole list lets the reader select text across blocks.
            SelectionContainer(Modifier.padding(padding)) {
                LazyColumn(contentPadding = PaddingValues(16.dp)) {
                    item { ArticleHeader(article, settings, onUserClick, onHubClick, onCompanyClick) }
                    if (article.isWrittenWithFirstEditor) {
                        item(content = ArticleContentItemLambda)
                    }
                    // Each block gets an empty span style, so text blocks keep their own
                    // typography unchanged.
                    items(blocks) { it(SpanStyle(), settings) }
                    item {
                        // The comments button is the last item, so the reader reaches it at the
                        // end of the body.
                        Button(onClick = onCommentsClick, modifier = Modifier.padding(vertical = 16.dp)) { Text("Комментарии") }
                    }
                }
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ArticleHeader(
    article: Article,
    settings: ElementSettings,
    onUserClick: (String) -> Unit,
    onHubClick: (String) -> Unit,
    onCompanyClick: (String) -> Unit,
) {
    // The header is a single lazy item. Its lead image prefers leadData.image.url over
    // leadData.imageUrl and is left out when both are null.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        article.author?.let { author ->
            Text(author.alias, Modifier.clickable { onUserClick(author.alias) }, color = MaterialTheme.colors.primary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            (ArticleScreenComposables.publishedText as @Composable () -> Unit)()
            // timePublished must be ISO-8601 text with an offset, or parse throws
            // DateTimeParseException; the instant is shown in the device's zone.
            Text(OffsetDateTime.parse(article.timePublished).atZoneSameInstant(ZoneId.systemDefault()).format(publishedFormat))
        }
        Text(article.titleHtml, style = MaterialTheme.typography.h5)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            for (hub in article.hubs) {
                // Hubs of type corporative open the company screen by alias, and any other type
                // opens the hub screen.
                Text(
                    hub.title,
                    Modifier.clickable { if (hub.type == "corporative") onCompanyClick(hub.alias) else onHubClick(hub.alias) },
                    color = MaterialTheme.colors.secondaryVariant,
                    style = MaterialTheme.typography.body2
                )
            }
        }
        (article.leadData.image?.url ?: article.leadData.imageUrl)?.let { imageBlock(it, null)(SpanStyle(), settings) }
    }
}
