package unnamed

import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.api.article.ArticlesList

object ArticleController {
    suspend fun getArticles(page: Int): ArticlesList? = HubsApi.get("articles/?page=$page", ArticlesList.serializer())
}
