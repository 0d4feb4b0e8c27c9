/*
 * Checks two search rules against the server that StandInRule starts. SearchUrlHandler.getUrlData
 * turns a link of the site into a type and a key. ArticleController.search returns articles in the
 * order the filter asks for.
 */
package com.valvanix.hubs.ui.screens.search

import com.valvanix.hubs.api.article.ArticleController
import com.valvanix.hubs.api.utils.SearchUrlHandler
import com.valvanix.hubs.api.utils.SearchUrlHandler.UrlDataType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import stubs.StandInRule

class SearchRulesTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun linksOfTheSiteTellWhatTheyPointTo() {
        assertEquals(UrlDataType.Article to "3", SearchUrlHandler.getUrlData("https://habr.com/ru/articles/3/"))
        // Spaces around the link are ignored. An article under a company counts as an article, not
        // as the company.
        assertEquals(UrlDataType.Article to "8", SearchUrlHandler.getUrlData(" https://habr.com/ru/companies/datasoft/articles/8/ "))
        assertEquals(UrlDataType.User to "anna_dev", SearchUrlHandler.getUrlData("https://habr.com/ru/users/anna_dev/"))
        assertEquals(UrlDataType.Hub to "kotlin", SearchUrlHandler.getUrlData("https://habr.com/ru/hubs/kotlin/"))
        assertEquals(UrlDataType.Company to "datasoft", SearchUrlHandler.getUrlData("https://habr.com/ru/companies/datasoft/"))
        // A link to another host, and text that is not a link, both give null.
        assertNull(SearchUrlHandler.getUrlData("https://example.com/ru/users/anna_dev/"))
        assertNull(SearchUrlHandler.getUrlData("просто текст"))
    }

    @Test
    fun foundArticlesComeInTheOrderTheFilterAsksFor() = runBlocking {
        // Compares only the id of the first article on page 1. It is a plain local function, so it
        // needs its own runBlocking.
        fun first(order: ArticlesSearchFilter.Order) =
            runBlocking { ArticleController.search("о", ArticlesSearchFilter(order), 1)!!.articles.first().id }
        // For the same query, rating puts article 4 first and date puts article 1 first.
        assertEquals(4, first(ArticlesSearchFilter.Order.Rating))
        assertEquals(1, first(ArticlesSearchFilter.Order.Date))
        // With the default filter, the query SQLite puts article 3 first.
        assertEquals(3, ArticleController.search("SQLite", ArticlesSearchFilter(), 1)!!.articles.first().id)
    }
}
