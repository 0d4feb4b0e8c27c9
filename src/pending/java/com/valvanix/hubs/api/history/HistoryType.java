package com.valvanix.hubs.api.history;

import com.valvanix.hubs.api.CollapsedContentKt$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;

public abstract class HistoryType {
    public static final Companion Companion = new Companion();
    /**
     * Serializer built on first use; PUBLICATION mode lets concurrent threads each build one, but
     * all callers get the first value that is published.
     */
    public static final Object $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new CollapsedContentKt$$ExternalSyntheticLambda0(9));

    public static final class Companion {
        /**
         * Returns the shared cached serializer instead of building a new one on each call.
         */
        public final KSerializer serializer() {
            return (KSerializer) ((Lazy) HistoryType.$cachedSerializer$delegate).getValue();
        }
    }
}
