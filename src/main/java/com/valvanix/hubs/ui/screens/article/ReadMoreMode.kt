package com.valvanix.hubs.ui.screens.article

/**
 * Which articles the read-more part under an article lists.
 */
enum class ReadMoreMode {
    /**
     * The enum's only value, so every read-more list uses this mode.
     */
    MostReading,
}
