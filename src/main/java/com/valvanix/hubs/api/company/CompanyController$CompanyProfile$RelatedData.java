/*
 * Immutable holder of one boolean, isSubscribed, built from a decoder presence mask. Equality,
 * hashing and text form depend only on that boolean.
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CompanyController$CompanyProfile$RelatedData {
    public static final CompanyController$CompanyProfile$RelatedData$Companion Companion = new CompanyController$CompanyProfile$RelatedData$Companion();
    public final boolean isSubscribed;

    /**
     * seen is the mask of the elements the decoder read, and bit 0 must be set.
     */
    public CompanyController$CompanyProfile$RelatedData(int seen, boolean isSubscribed) {
        if (1 == (seen & 1)) {
            this.isSubscribed = isSubscribed;
        } else {
            // Throws a missing-field exception, so the throw null below is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CompanyController$CompanyProfile$RelatedData$$serializer.descriptor);
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyController$CompanyProfile$RelatedData)) {
            return false;
        }
        return this.isSubscribed == ((CompanyController$CompanyProfile$RelatedData) obj).isSubscribed;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.isSubscribed ? 1231 : 1237;
    }

    public final String toString() {
        return "RelatedData(isSubscribed=" + this.isSubscribed + ")";
    }
}
