package com.valvanix.hubs.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * The app's API client: the base address of the site's API, fetched with OkHttp and decoded with
 * kotlinx.serialization.
 */
object HubsApi {
    /**
     * The setting that points the app at an API server; runs and tests set it to the stand-in's
     * loopback address.
     */
    var baseUrl: String = "https://habr.com/kek/v2/"

    /**
     * Answers carry more fields than the data classes; without ignoreUnknownKeys, each extra key
     * would make decoding throw.
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * One client serves every request, so its connection pool is shared.
     */
    private val client = OkHttpClient()

    /**
     * Gives null when the server can't be reached or answers with an error.
     */
    suspend fun <T> get(path: String, deserializer: DeserializationStrategy<T>): T? =
        download(baseUrl + path)?.let { json.decodeFromString(deserializer, it.decodeToString()) }

    /**
     * Posts JSON and decodes the answer; null when the server can't be reached or answers with an
     * error.
     */
    suspend fun <T> post(path: String, body: String, deserializer: DeserializationStrategy<T>): T? =
        download(baseUrl + path, body.toRequestBody("application/json".toMediaType()))
            ?.let { json.decodeFromString(deserializer, it.decodeToString()) }

    /**
     * The body at an address (posting the given body, if any), or null when the server can't be
     * reached or answers with an error.
     */
    suspend fun download(url: String, body: RequestBody? = null): ByteArray? = withContext(Dispatchers.IO) {
        // Only an IOException (no network, timeout, dropped connection) becomes null. A malformed
        // url still throws, and so does a body that get or post fails to decode.
        try {
            // A body makes this a POST; otherwise it is a GET.
            val request = Request.Builder().url(url).apply { if (body != null) post(body) }.build()
            // execute blocks, hence Dispatchers.IO; use closes the response whatever its status.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body!!.bytes() else null
            }
        } catch (e: IOException) {
            null
        }
    }
}
