/*
 * Shows a company in five tabs: profile, blog, news, followers and employees. The profile is
 * loaded straight into state. The blog and the news each come from their own ArticlesListModel,
 * while followers and employees are paged through CompanyScreenViewModel. The selected tab picks
 * the content, and each list tab keeps its own list state so its scroll position survives
 * switching tabs. Tapping the tab that is already selected hands it to a SearchTabScroller
 * instead.
 */
package com.valvanix.hubs.ui.screens.company

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.valvanix.hubs.api.article.ArticlesListModel
import com.valvanix.hubs.api.company.CompanyController
import com.valvanix.hubs.api.user.list.UserSnippet
import com.valvanix.hubs.ui.common.HabrScrollableTabRow
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.common.LazyHabrSnippetsColumn
import com.valvanix.hubs.ui.common.feedCards.SnippetCard
import com.valvanix.hubs.ui.common.feedCards.article.ArticleCard
import com.valvanix.hubs.ui.screens.article.ArticleBackIcon
import com.valvanix.hubs.ui.screens.search.SearchResults
import com.valvanix.hubs.ui.screens.search.SearchTabScroller
import com.valvanix.hubs.ui.screens.user.ProfileSection
import com.valvanix.hubs.ui.screens.user.ShareButton
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * The titles' positions are the tab indices the screen switches on: 0 profile, 1 blog, 2 news, 3
 * followers, 4 employees.
 */
private val companyTabs = listOf("Профиль", "Блог", "Новости", "Подписчики", "Сотрудники")

/**
 * A company's followers and employees, page by page.
 */
class CompanyScreenViewModel(private val alias: String) : ViewModel() {
    // Each list has its own SearchResults, so the two tabs page independently.
    val followers = SearchResults<UserSnippet>()
    val employees = SearchResults<UserSnippet>()

    // Loads run in viewModelScope, so they outlive recomposition.
    fun loadFollowers(page: Int) = followers.load(viewModelScope, page) { CompanyController.getFollowers(alias, page) }

    fun loadEmployees(page: Int) = employees.load(viewModelScope, page) { CompanyController.getEmployees(alias, page) }
}

/**
 * A company: its profile, blog, news, followers and employees, each a tab.
 */
@Composable
fun CompanyScreen(alias: String, onBackClick: () -> Unit, onArticleClick: (Int) -> Unit, onUserClick: (String) -> Unit) {
    // Loaded again when the alias changes. While it is null, the profile tab shows nothing.
    val profile by produceState<CompanyController.CompanyProfile?>(null, alias) { value = CompanyController.getProfile(alias) }
    // Both models share a class. Without distinct keys, viewModel would return the same instance
    // for the blog and the news.
    val blog = viewModel(key = "blog") { ArticlesListModel { page -> CompanyController.getArticles(alias, false, page) } }
    // The news differs from the blog only by the true flag passed to getArticles.
    val news = viewModel(key = "news") { ArticlesListModel { page -> CompanyController.getArticles(alias, true, page) } }
    val people = viewModel { CompanyScreenViewModel(alias) }
    // Saveable, so the chosen tab survives recreation.
    var selectedTab by rememberSaveable { mutableIntStateOf(0) }
    val profileScrollState = rememberScrollState()
    // One state per list tab: listStates[i] belongs to tab i + 1. The profile scrolls with its own
    // scroll state.
    val listStates = List(4) { rememberLazyListState() }
    val scroller = remember { SearchTabScroller(1, profileScrollState, listStates[0], listStates[1], listStates[2], listStates[3]) }
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text("Компания") },
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleBackIcon) },
                actions = { ShareButton("https://habr.com/ru/companies/$alias/") }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Tapping the selected tab again passes its index and title to the scroller. Tapping
            // any other tab only selects it.
            HabrScrollableTabRow(selectedTab, companyTabs) { index, text ->
                if (index == selectedTab) scope.launch { scroller(scope, index, text) } else selectedTab = index
            }
            // The else branch covers index 4, the employees.
            when (selectedTab) {
                0 -> profile?.let { CompanyProfileContent(it, Modifier.verticalScroll(profileScrollState)) }
                1 -> LazyHabrSnippetsColumn(blog.isLoading, blog::loadNextPage, lazyListState = listStates[0]) {
                    items(blog.articles, key = { it.id }) { ArticleCard(it, onArticleClick) }
                }
                2 -> LazyHabrSnippetsColumn(news.isLoading, news::loadNextPage, lazyListState = listStates[1]) {
                    items(news.articles, key = { it.id }) { ArticleCard(it, onArticleClick) }
                }
                3 -> UsersColumn(people.followers, people::loadFollowers, listStates[2], onUserClick)
                else -> UsersColumn(people.employees, people::loadEmployees, listStates[3], onUserClick)
            }
        }
    }
}

@Composable
private fun UsersColumn(users: SearchResults<UserSnippet>, load: (Int) -> Unit, state: LazyListState, onUserClick: (String) -> Unit) {
    // Asking for more loads the page after the last one these results hold.
    LazyHabrSnippetsColumn(users.isLoading, { load(users.page + 1) }, lazyListState = state) {
        // Keys must be unique, so each user may appear only once in a list.
        items(users.items, key = { it.alias }) { SnippetCard(it.alias, it.fullname, it.avatarUrl) { onUserClick(it.alias) } }
    }
}

@Composable
private fun CompanyProfileContent(profile: CompanyController.CompanyProfile, modifier: Modifier) {
    Column(modifier.padding(16.dp)) {
        // The title is HTML, so only its text is shown.
        Text(Jsoup.parse(profile.metadata.titleHtml).text(), style = MaterialTheme.typography.h6)
        // The subscription line shows only when relatedData is present.
        profile.relatedData?.let { Text(if (it.isSubscribed) "Вы подписаны" else "Вы не подписаны", style = MaterialTheme.typography.caption) }
        profile.metadata.descriptionHtml?.let { ProfileSection("Описание") { Text(Jsoup.parse(it).text()) } }
        ProfileSection("Информация") {
            Text("Статус: " + profile.settings.status)
            if (profile.settings.isStartup) Text("Стартап")
            // The branding image shows only when the company has branding.
            profile.settings.branding?.let {
                AsyncImage(it.imageUrl, "Брендирование", Modifier.fillMaxWidth().height(64.dp))
            }
        }
    }
}
