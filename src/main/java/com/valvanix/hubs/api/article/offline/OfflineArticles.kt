package com.valvanix.hubs.api.article.offline

import android.content.Context
import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.api.article.Article
import com.valvanix.hubs.api.article.ArticleHub
import com.valvanix.hubs.api.article.ArticleLeadData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import org.jsoup.Jsoup
import java.io.File

/**
 * rewriteOfflineImages and CommonImageRequestFetcher both use this prefix, so addresses written
 * when saving are recognised when reading.
 */
const val OFFLINE_IMAGE_SCHEME = "offline-article:"

private val hubsSerializer = ListSerializer(ArticleHub.serializer())

/**
 * Where the saved images of an article are; offline-article:<articleId>/<name> is the file
 * <name> in it.
 */
fun offlineImagesDir(context: Context, articleId: Int) = File(offlineImagesRoot(context), "$articleId")

fun offlineImagesRoot(context: Context) = File(context.filesDir, "offline-articles")

/** The file that an offline-article:<articleId>/<name> address names. */
fun offlineImageFile(context: Context, address: String) = File(offlineImagesRoot(context), address.removePrefix(OFFLINE_IMAGE_SCHEME))

/**
 * The extension is whatever follows the last dot of the source. imageName(2, "a/pic.jpeg") is
 * "img2.jpeg", and imageName(0, "a/pic.png?w=1") is "img0.png?w=1".
 */
private fun imageName(counter: Int, source: String) = "img$counter." + source.split(".").last()

/**
 * Points each <img> of an article's HTML at its saved copy: data-src becomes
 * offline-article:<articleId>/img<n>.<ext>, n counting the images in document order, the source
 * being data-src before src and giving the extension. Gives the new HTML and the sources in order.
 */
fun rewriteOfflineImages(articleId: Int, html: String): Pair<String, List<String>> {
    // Parsed as a body fragment, so body().html() gives back just the article's markup, not a
    // whole page.
    val document = Jsoup.parseBodyFragment(html)
    val sources = mutableListOf<String>()
    for (image in document.select("img")) {
        val source = if (image.hasAttr("data-src")) image.attr("data-src") else image.attr("src")
        // sources.size before the add is this image's index, so names run img0, img1, … in the
        // same order that saveOfflineArticle counts.
        image.attr("data-src", OFFLINE_IMAGE_SCHEME + articleId + "/" + imageName(sources.size, source))
        sources += source
    }
    return document.body().html() to sources
}

/**
 * Saves an article with its images for reading without the network.
 */
suspend fun saveOfflineArticle(context: Context, article: Article) {
    val (html, sources) = rewriteOfflineImages(article.id, article.textHtml.orEmpty())
    val dir = offlineImagesDir(context, article.id)
    for ((counter, source) in sources.withIndex()) {
        // A failed download skips only that image: its address stays in the HTML and the article
        // is still saved.
        val bytes = HubsApi.download(source) ?: continue
        withContext(Dispatchers.IO) {
            dir.mkdirs()
            File(dir, imageName(counter, source)).writeBytes(bytes)
        }
    }
    val hubs = HubsApi.json.encodeToString(hubsSerializer, article.hubs)
    // The rows are written after the images, so isSaved turns true only once the downloads are
    // done.
    OfflineArticlesDatabase.getDb(context).articlesDao().save(
        OfflineArticle(
            article.id, article.author?.alias, article.author?.avatarUrl, article.timePublished, article.titleHtml,
            article.readingTime, article.isTranslation, html, hubs,
        ),
        OfflineArticleSnippet(
            article.id, article.author?.alias, article.author?.avatarUrl, article.timePublished, article.titleHtml,
            article.readingTime, article.isTranslation, article.leadData.textHtml,
            article.leadData.image?.url ?: article.leadData.imageUrl, hubs,
        ),
    )
}

suspend fun deleteOfflineArticle(context: Context, articleId: Int) {
    OfflineArticlesDatabase.getDb(context).articlesDao().delete(articleId)
    withContext(Dispatchers.IO) { offlineImagesDir(context, articleId).deleteRecursively() }
}

/** The titles of the hubs kept as JSON in a saved article. */
fun hubTitles(hubs: String) = HubsApi.json.decodeFromString(hubsSerializer, hubs).joinToString(", ") { it.title }

/**
 * leadData isn't stored with a saved article, so a placeholder with no text stands in.
 * editorVersion and the author's fullname come back as null.
 */
fun OfflineArticle.toArticle() = Article(
    id = articleId,
    titleHtml = title,
    timePublished = timePublished,
    author = authorName?.let { Article.Author(it, avatarUrl = authorAvatarUrl) },
    hubs = HubsApi.json.decodeFromString(hubsSerializer, hubs),
    leadData = ArticleLeadData(""),
    textHtml = contentHtml,
    readingTime = readingTime,
    isTranslation = isTranslation,
)
