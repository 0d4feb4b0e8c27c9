package com.valvanix.hubs.api.history

import kotlinx.serialization.Serializable

/**
 * An entry of the history. Its serializer (HistoryType.serializer()) is the sealed serializer of
 * its subclasses, built on first use and cached; PUBLICATION mode lets concurrent threads each
 * build one, but all callers get the first value that is published.
 */
@Serializable
sealed class HistoryType {
    /**
     * What the entry records; each kind of entry gives its own.
     */
    abstract val actionType: HistoryActionType
}
