package unnamed

import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.api.article.Article
import com.valvanix.hubs.api.article.ArticlesList

object ArticleController {
    /** A page of the feed, or of the articles of a hub. */
    suspend fun getArticles(page: Int, hub: String? = null): ArticlesList? =
        HubsApi.get("articles/?page=$page" + hub?.let { "&hub=$it" }.orEmpty(), ArticlesList.serializer())

    suspend fun getArticle(id: Int): Article? = HubsApi.get("articles/$id", Article.serializer())
}
