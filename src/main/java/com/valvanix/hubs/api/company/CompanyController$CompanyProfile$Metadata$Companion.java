/*
 * Gives callers the shared Metadata serializer through Metadata.Companion.serializer().
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.KSerializer;

public final class CompanyController$CompanyProfile$Metadata$Companion {
    public final KSerializer serializer() {
        return CompanyController$CompanyProfile$Metadata$$serializer.INSTANCE;
    }
}
