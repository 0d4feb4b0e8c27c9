/*
 * Search screen: a text field submits a trimmed query, and until a non-blank query is submitted
 * the screen shows just the field and a link read from the clipboard. Articles then come from an
 * ArticlesListModel picked by query and sort order. Hubs, companies and users live in
 * SearchScreenViewModel. Their first pages are requested by an effect keyed on the query, and
 * later pages come from the end of each list. The four tabs are matched by index across
 * searchTabs, listStates and the when branches, which must stay aligned.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valvanix.hubs.api.CollapsingContentState
import com.valvanix.hubs.api.article.ArticleController
import com.valvanix.hubs.api.article.ArticlesListModel
import com.valvanix.hubs.api.hub.HubController
import com.valvanix.hubs.api.utils.SearchUrlHandler
import com.valvanix.hubs.api.utils.SearchUrlHandler.UrlDataType
import com.valvanix.hubs.ui.common.HabrScrollableTabRow
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.common.LazyHabrSnippetsColumn
import com.valvanix.hubs.ui.common.feedCards.SnippetCard
import com.valvanix.hubs.ui.common.feedCards.article.ArticleCard
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * Index 0 is articles, 1 hubs, 2 companies and 3 users.
 */
private val searchTabs = listOf("Публикации", "Хабы", "Компании", "Пользователи")

/**
 * Read with getValue, which throws for an order missing from this map.
 */
private val orderLabels = mapOf(
    ArticlesSearchFilter.Order.Relevance to "По релевантности",
    ArticlesSearchFilter.Order.Date to "По времени",
    ArticlesSearchFilter.Order.Rating to "По рейтингу",
)

/**
 * Keeps only the text of an HTML fragment, so "<em>Kotlin</em> tips" shows as "Kotlin tips".
 */
private fun text(html: String) = Jsoup.parse(html).text()

/**
 * The search of articles, hubs, companies and users, each a tab of pages; a link of the site in the
 * clipboard is offered as a snippet that opens it.
 */
@Composable
fun SearchScreen(
    onBackClick: () -> Unit,
    onArticleClick: (Int) -> Unit,
    onHubClick: (String) -> Unit,
    onCompanyClick: (String) -> Unit,
    onUserClick: (String) -> Unit,
) {
    val viewModel = viewModel { SearchScreenViewModel() }
    // The submitted query is kept apart from input, so typing alone loads nothing. It stays a
    // state object because the loaders read its value themselves.
    val currentQuery = rememberSaveable { mutableStateOf("") }
    var input by rememberSaveable { mutableStateOf("") }
    var filter by remember { mutableStateOf(ArticlesSearchFilter()) }
    var showFilter by remember { mutableStateOf(false) }
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    // The key holds the query and filter.order, so a change to either builds a new
    // ArticlesListModel whose fetch captures the new values. The same pair returns the model
    // already loaded.
    val articles = viewModel(key = "articles:${currentQuery.value}:${filter.order}") {
        ArticlesListModel { page -> ArticleController.search(currentQuery.value, filter, page) }
    }
    // Its connection takes the articles list's nested scrolling, and its isVisible decides whether
    // the order button shows.
    val filterState = remember { CollapsingContentState() }
    // One state per tab keeps each tab's scroll position. The count must stay 4, since these
    // remember calls are matched by position.
    val listStates = List(4) { rememberLazyListState() }
    val scroller = remember { SearchTabScroller(0, filterState, listStates[0], listStates[1], listStates[2], listStates[3]) }
    val scope = rememberCoroutineScope()
    // Restarts, cancelling the previous run, whenever the submitted query changes; a blank query
    // starts nothing.
    LaunchedEffect(currentQuery.value) {
        if (currentQuery.value.isNotBlank()) {
            LoadHubsFirstPage(viewModel, currentQuery)()
            LoadCompaniesFirstPage(viewModel, currentQuery)()
            LoadUsersFirstPage(viewModel, currentQuery)()
        }
    }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = ComposableSingletonsSearchScreenKt.title,
                navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletonsSearchScreenKt.backIcon) }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Submitting "  kotlin " stores "kotlin". Submitting the same text again leaves the
            // state equal, so neither the effect nor the articles key changes.
            TextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = { Text("Запрос") },
                trailingIcon = {
                    if (input.isNotEmpty()) IconButton(onClick = { input = "" }, content = ComposableSingletonsSearchScreenKt.clearIcon)
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { currentQuery.value = input.trim() }),
            )
            // return@Column ends only the column, so the filter dialog below can still show.
            if (currentQuery.value.isBlank()) {
                ClipboardLinkSnippet(onArticleClick, onHubClick, onCompanyClick, onUserClick)
                return@Column
            }
            // Tapping the tab that is already selected runs the scroller in a new coroutine;
            // tapping another tab only switches to it.
            HabrScrollableTabRow(selectedTab, searchTabs) { index, text ->
                if (index == selectedTab) scope.launch { scroller(scope, index, text) } else selectedTab = index
            }
            when (selectedTab) {
                0 -> {
                    if (filterState.isVisible) {
                        TextButton(onClick = { showFilter = true }, modifier = Modifier.padding(horizontal = 8.dp)) {
                            Text(orderLabels.getValue(filter.order))
                        }
                    }
                    // Items are keyed by id, and a lazy list throws on a repeated key, so pages
                    // must not repeat an article.
                    LazyHabrSnippetsColumn(articles.isLoading, articles::loadNextPage, Modifier.nestedScroll(filterState.connection), listStates[0]) {
                        items(articles.articles, key = { it.id }) { ArticleCard(it, onArticleClick) }
                    }
                }
                // Does nothing until the first page has arrived (page > 0), then asks for page +
                // 1. With page 1 loaded it asks for 2, and SearchResults.load drops requests that
                // are out of order or past the last page.
                1 -> LazyHabrSnippetsColumn(
                    viewModel.hubs.isLoading,
                    { if (viewModel.hubs.page > 0) SearchPageLoader(0, viewModel, currentQuery)(viewModel.hubs.page + 1) },
                    lazyListState = listStates[1]
                ) {
                    items(viewModel.hubs.items, key = { it.alias }) {
                        SnippetCard(text(it.titleHtml), text(it.descriptionHtml), it.imageUrl) { onHubClick(it.alias) }
                    }
                }
                2 -> LazyHabrSnippetsColumn(
                    viewModel.companies.isLoading,
                    { if (viewModel.companies.page > 0) SearchPageLoader(1, viewModel, currentQuery)(viewModel.companies.page + 1) },
                    lazyListState = listStates[2]
                ) {
                    items(viewModel.companies.items, key = { it.alias }) {
                        SnippetCard(text(it.titleHtml), text(it.descriptionHtml), it.imageUrl, CompanyClickAction(0, onCompanyClick, it))
                    }
                }
                else -> LazyHabrSnippetsColumn(
                    viewModel.users.isLoading,
                    { if (viewModel.users.page > 0) SearchPageLoader(2, viewModel, currentQuery)(viewModel.users.page + 1) },
                    lazyListState = listStates[3]
                ) {
                    items(viewModel.users.items, key = { it.alias }) {
                        SnippetCard(it.alias, it.fullname, it.avatarUrl, UserClickAction(0, onUserClick, it))
                    }
                }
            }
        }
        // The result is cast to ArticlesSearchFilter, which throws for any other type; a new order
        // changes the articles key.
        if (showFilter) {
            ComposableSingletonsSearchScreenKt.articlesFilterDialog(filter, { showFilter = false }) {
                filter = it as ArticlesSearchFilter
                showFilter = false
            }
        }
    }
}

/**
 * A link of the site in the clipboard, as a snippet that opens what it points to.
 */
@Composable
private fun ClipboardLinkSnippet(
    onArticleClick: (Int) -> Unit,
    onHubClick: (String) -> Unit,
    onCompanyClick: (String) -> Unit,
    onUserClick: (String) -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    // Runs once on entering composition. Unrecognised clipboard text, or a failed article or hub
    // fetch, leaves the value null. Articles take the lead image, falling back to the lead data's
    // image URL; companies and users show the name itself with no fetch. name.toInt() expects an
    // article name to be numeric.
    val link by produceState<Pair<ClipboardLinkSnippetData, String>?>(null) {
        val (type, name) = SearchUrlHandler.getUrlData(clipboard.getText()?.text.orEmpty()) ?: return@produceState
        value = when (type) {
            UrlDataType.Article -> ArticleController.getArticle(name.toInt())?.let {
                ClipboardLinkSnippetData(it.titleHtml, type, it.leadData.image?.url ?: it.leadData.imageUrl)
            }
            UrlDataType.Hub -> HubController.getHub(name)?.let { ClipboardLinkSnippetData(it.titleHtml, type, it.imageUrl) }
            else -> ClipboardLinkSnippetData(name, type, null)
        }?.let { it to name }
    }
    // Nothing shows until a recognised link has resolved.
    val (snippet, name) = link ?: return
    Text("Ссылка из буфера обмена", Modifier.padding(16.dp))
    SnippetCard(snippet.title, null, snippet.imageUrl) {
        when (snippet.type) {
            UrlDataType.Article -> onArticleClick(name.toInt())
            UrlDataType.Hub -> onHubClick(name)
            UrlDataType.Company -> onCompanyClick(name)
            UrlDataType.User -> onUserClick(name)
        }
    }
}
