/*
 * Holds the image URL of a company's branding and compares, hashes and prints by that URL alone;
 * the constructor takes a bitmask of the fields that were read from the input.
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The company's branding: the picture its pages show.
 */
public final class CompanyController$CompanyProfile$Branding {
    public final String imageUrl;

    public CompanyController$CompanyProfile$Branding(int seen, String imageUrl) {
        // Bit 0 of seen is set when imageUrl was present in the input. For example, seen = 1 keeps
        // the value, and seen = 0 reports the field as missing through the serializer's
        // descriptor.
        if (1 == (seen & 1)) {
            this.imageUrl = imageUrl;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CompanyController$CompanyProfile$Branding$$serializer.descriptor);
            // The helper throws, so this line is not reached. It lets the compiler see that the
            // final field is assigned on every path that returns.
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CompanyController$CompanyProfile$Branding
            && this.imageUrl.equals(((CompanyController$CompanyProfile$Branding) obj).imageUrl));
    }

    public final int hashCode() {
        return this.imageUrl.hashCode();
    }

    public final String toString() {
        return "Branding(imageUrl=" + this.imageUrl + ")";
    }
}
