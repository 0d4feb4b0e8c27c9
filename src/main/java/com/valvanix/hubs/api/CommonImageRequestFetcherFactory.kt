/*
 * Coil fetcher factory that builds a CommonImageRequestFetcher for any data object, handing it the
 * context and a mode taken from kind.
 */
package com.valvanix.hubs.api

import android.content.Context
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options

class CommonImageRequestFetcherFactory (
    val context: Context,
    val kind: Int
): Fetcher.Factory<Any> {

    /**
     * Never returns null. Kind 0 gives mode 0; any other kind, such as 1, 2 or -5, gives mode 1.
     */
    override fun create(data: Any, options: Options, imageLoader: ImageLoader): Fetcher? {
        return when(kind) {
            0 -> CommonImageRequestFetcher(data, context, 0)
            1 -> CommonImageRequestFetcher(data, context, 1)
            else -> {
                CommonImageRequestFetcher(data, context, 1)
            }
        }
    }

}
