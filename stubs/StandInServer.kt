/*
 * A stand-in for the site's API server, which can't be had here. It is not the site: it serves the
 * app's requests on 127.0.0.1 from the data files in stubs/data, computes lists and pages from them
 * and draws its images as plain placeholders. Tests and the start command run it.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import javax.imageio.ImageIO

class StandInServer(dataDir: File = File("stubs/data")) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The API's base address, as the app's setting takes it. */
    val url = "http://127.0.0.1:${server.address.port}/"

    private val articles = load(dataDir, "articles.json")
    private val hubs = load(dataDir, "hubs.json")
    private val companies = load(dataDir, "companies.json")
    private val users = load(dataDir, "users.json").map { it.toMutableMap() }

    /** The comments of each article, with what the app posts added while the server runs. */
    private val comments = load(dataDir, "comments.json").associateTo(mutableMapOf()) { it.text("articleId")!! to it.toMutableMap() }

    /** When the reader last fetched each article's comments: those published since are new. */
    private val lastFetched = comments.mapValues { OffsetDateTime.parse(it.value.getValue("readerLastFetched").jsonPrimitive.content) }
        .toMutableMap()

    init {
        server.createContext("/") { exchange ->
            exchange.use { handle(it) }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    /** Reads a data file; "{server}" in it stands for this server's address. */
    private fun load(dir: File, name: String) =
        Json.parseToJsonElement(File(dir, name).readText().replace("{server}", url)).jsonArray.map { it.jsonObject }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = query["page"]?.toIntOrNull() ?: 1
        when {
            path == listOf("articles") -> {
                val hub = query["hub"]
                val words = query["query"]
                val company = query["company"]
                val listed = articles.filter { hub == null || it.list("hubs").any { h -> h.text("alias") == hub } }
                    .filter { words == null || matches(it, words) }
                    .filter { company == null || it.list("hubs").any { h -> h.text("alias") == company && h.text("type") == "corporative" } }
                    .filter { company == null || (it.text("postType") == "news") == (query["news"] == "true") }
                val ordered = when (query["order"]) {
                    "date" -> listed.sortedByDescending { OffsetDateTime.parse(it.text("timePublished")) }
                    "rating" -> listed.sortedByDescending { it.text("score")!!.toInt() }
                    "relevance" -> listed.sortedByDescending { it.toString().lowercase().windowed(words!!.length).count { w -> w == words.lowercase() } }
                    else -> listed
                }
                answer(exchange, pageOf(ordered.map { it.without("textHtml") }, page))
            }
            path.size == 1 && path[0] in listOf("hubs", "companies", "users") -> {
                val all = mapOf("hubs" to hubs, "companies" to companies, "users" to users.map(::card)).getValue(path[0])
                answer(exchange, pageOf(all.filter { matches(it, query["query"].orEmpty()) }, page, "items"))
            }
            path.size == 3 && path[0] == "users" -> userCall(exchange, path[1], path[2])
            path.size == 3 && path[0] == "companies" -> {
                val company = companies.firstOrNull { it.text("alias") == path[1] }
                when (path[2]) {
                    "profile" -> answer(exchange, company)
                    // followers or employees
                    else -> answer(exchange, company?.let { c ->
                        val names = c[path[2]]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
                        pageOf(users.filter { it["alias"]?.jsonPrimitive?.content in names }.map(::card), page, "items")
                    })
                }
            }
            path.size == 2 && path[0] == "articles" -> answer(exchange, articles.firstOrNull { it.text("id") == path[1] })
            path.size == 3 && path[0] == "articles" && path[2] == "comments" ->
                if (exchange.requestMethod == "POST") answer(exchange, postComment(path[1], exchange)) else answer(exchange, commentsOf(path[1]))
            path.size == 3 && path[0] == "hubs" && path[2] == "profile" -> answer(exchange, hubs.firstOrNull { it.text("alias") == path[1] })
            path.size == 2 && path[0] == "images" -> image(exchange, path[1])
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    @Synchronized
    private fun commentsOf(articleId: String): JsonObject {
        val data = comments[articleId]
        val list = data?.get("comments")?.jsonArray.orEmpty().map { it.jsonObject }
        val since = lastFetched[articleId]
        lastFetched[articleId] = OffsetDateTime.now()
        val marked = list.map { comment ->
            val isNew = since != null && OffsetDateTime.parse(comment.text("timePublished")).isAfter(since)
            JsonObject(comment + ("isNew" to JsonPrimitive(isNew)))
        }
        val pinned = data?.get("pinned")?.jsonArray.orEmpty().map { it.jsonPrimitive.content }
        return JsonObject(
            mapOf(
                "comments" to JsonArray(marked),
                "commentAccess" to JsonObject(mapOf("canComment" to (data?.get("canComment") ?: JsonPrimitive(true)))),
                "pinnedComments" to JsonArray(marked.filter { it.text("id") in pinned }),
            )
        )
    }

    /** Publishes the reader's comment ({"text", "parentId"}) under the article; null where it may not. */
    @Synchronized
    private fun postComment(articleId: String, exchange: HttpExchange): JsonObject? {
        val body = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        val data = comments.getOrPut(articleId) { mutableMapOf<String, JsonElement>("comments" to JsonArray(emptyList())) }
        if (data["canComment"]?.jsonPrimitive?.content == "false") return null
        val list = data.getValue("comments").jsonArray.map { it.jsonObject }
        val parentId = body["parentId"]?.jsonPrimitive?.intOrNull
        val level = list.firstOrNull { it.text("id") == parentId?.toString() }?.let { (it.text("level")?.toInt() ?: 0) + 1 } ?: 0
        val comment = JsonObject(
            mapOf(
                "id" to JsonPrimitive((list.maxOfOrNull { it.text("id")!!.toInt() } ?: 0) + 1),
                "message" to JsonPrimitive("<p>" + body.text("text") + "</p>"),
                "timePublished" to JsonPrimitive(OffsetDateTime.now().toString()),
                "author" to JsonObject(mapOf("alias" to JsonPrimitive(READER))),
                "parentId" to (parentId?.let(::JsonPrimitive) ?: JsonNull),
                "level" to JsonPrimitive(level),
            )
        )
        data["comments"] = JsonArray(list + comment)
        return comment
    }

    /** A user's card: what the list and the profile show, and the reader's toggles. */
    private fun card(user: Map<String, JsonElement>) = JsonObject(user - "whois" - "note")

    @Synchronized
    private fun userCall(exchange: HttpExchange, alias: String, call: String) {
        val user = users.firstOrNull { it["alias"]?.jsonPrimitive?.content == alias } ?: return answer(exchange, null)
        // A toggle flips the reader's state and answers the new one.
        val toggled = mapOf("subscription" to "isSubscribed", "block" to "isInBlockList")[call]
        if (toggled != null && exchange.requestMethod == "POST") {
            user[toggled] = JsonPrimitive(user[toggled]?.jsonPrimitive?.content != "true")
            return answer(exchange, JsonObject(mapOf(toggled to user.getValue(toggled))))
        }
        answer(exchange, if (call == "card") card(user) else user[call]?.jsonObject)
    }

    /** Whether any text of an item holds the words, whatever their case. */
    private fun matches(item: JsonObject, words: String) =
        item.values.any { it is JsonPrimitive && it.isString && it.content.contains(words, ignoreCase = true) }

    private fun pageOf(items: List<JsonElement>, page: Int, key: String = "articles"): JsonObject {
        val pagesCount = maxOf(1, (items.size + PAGE_SIZE - 1) / PAGE_SIZE)
        return JsonObject(
            mapOf(
                "pagesCount" to JsonPrimitive(pagesCount),
                key to JsonArray(items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)),
            )
        )
    }

    private fun JsonObject.without(key: String) = JsonObject(this - key)

    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content

    private fun JsonObject.list(key: String) = this[key]?.jsonArray.orEmpty().map { it.jsonObject }

    /** Answers with the JSON, or 404 where there is none. */
    private fun answer(exchange: HttpExchange, body: JsonElement?) {
        if (body == null) return exchange.sendResponseHeaders(404, -1)
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A placeholder image: one solid colour taken from its name. */
    private fun image(exchange: HttpExchange, name: String) {
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(name.hashCode() and 0x7f7f7f)
            fillRect(0, 0, image.width, image.height)
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val PAGE_SIZE = 2

        /** The alias the reader's comments are published under. */
        const val READER = "reader"
    }
}
