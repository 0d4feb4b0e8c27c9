package com.valvanix.hubs.api

import android.content.Context
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import com.valvanix.hubs.api.article.offline.OFFLINE_IMAGE_SCHEME
import com.valvanix.hubs.api.article.offline.offlineImageFile
import okio.FileSystem
import okio.Path.Companion.toOkioPath

/**
 * Serves the images of saved articles (offline-article:<articleId>/<name>) from the app's storage;
 * any other image is left to Coil's own fetchers.
 */
class CommonImageRequestFetcher(
    private val data: Any,
    private val context: Context,
    private val kind: Int,
) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        val address = data.toString()
        if (!address.startsWith(OFFLINE_IMAGE_SCHEME)) return null
        // For example, offline-article:42/img0.png is read from offline-articles/42/img0.png under
        // filesDir. No MIME type is given, so the decoders go by the bytes.
        return SourceResult(ImageSource(offlineImageFile(context, address).toOkioPath(), FileSystem.SYSTEM), null, DataSource.DISK)
    }
}
