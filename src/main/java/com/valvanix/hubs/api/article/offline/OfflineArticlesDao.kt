package com.valvanix.hubs.api.article.offline

import kotlinx.coroutines.flow.Flow

interface OfflineArticlesDao {
    /** The snippets of the saved articles, the last saved first. */
    fun getAllArticleSnippets(): Flow<List<OfflineArticleSnippet>>

    /**
     * Emits again whenever offline_articles changes, so a save or a delete shows at once.
     */
    fun isSaved(articleId: Int): Flow<Boolean>

    suspend fun getArticle(articleId: Int): OfflineArticle?

    /** Saves an article and its snippet, in place of what was saved of it before. */
    suspend fun save(article: OfflineArticle, snippet: OfflineArticleSnippet)

    suspend fun delete(articleId: Int)
}
