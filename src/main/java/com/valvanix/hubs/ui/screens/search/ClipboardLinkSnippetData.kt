/*
 * Immutable value with a title, a URL data type and an optional image URL.
 */
package com.valvanix.hubs.ui.screens.search

import com.valvanix.hubs.api.utils.SearchUrlHandler.UrlDataType

data class ClipboardLinkSnippetData(val title: String, val type: UrlDataType, val imageUrl: String?)
