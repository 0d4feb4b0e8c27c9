package com.valvanix.hubs.ui.screens.imageViewer

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.valvanix.hubs.api.article.offline.OFFLINE_IMAGE_SCHEME
import com.valvanix.hubs.api.article.offline.offlineImageFile
import me.saket.telephoto.zoomable.coil.ZoomableAsyncImage

/**
 * The image the full-screen viewer shows over the app, or null while it is closed.
 */
class ImageViewerState {
    var imageUrl by mutableStateOf<String?>(null)
        private set

    fun show(url: String) {
        imageUrl = url
    }

    fun close() {
        imageUrl = null
    }
}

/**
 * A zoomable full-screen image; back closes it. A saved image is shown from its file.
 */
@Composable
fun ImageViewer(state: ImageViewerState) {
    // With no image open nothing is composed, so the back handler below exists only while the
    // viewer shows; otherwise back goes to the screen underneath.
    val url = state.imageUrl ?: return
    BackHandler(onBack = state::close)
    val context = LocalContext.current
    // An offline image address is turned into a file URI for its saved copy, so it loads without
    // the network. Any other address goes to the loader unchanged.
    val model = if (url.startsWith(OFFLINE_IMAGE_SCHEME)) Uri.fromFile(offlineImageFile(context, url)) else url
    // The description stands on the viewer, so it is there before the image has loaded.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .semantics { contentDescription = "Изображение" }
    ) {
        ZoomableAsyncImage(model = model, contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}
