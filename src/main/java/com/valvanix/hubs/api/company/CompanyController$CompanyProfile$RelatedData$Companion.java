/*
 * Gives callers the shared RelatedData serializer through RelatedData.Companion.serializer().
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.KSerializer;

public final class CompanyController$CompanyProfile$RelatedData$Companion {
    public final KSerializer serializer() {
        return CompanyController$CompanyProfile$RelatedData$$serializer.INSTANCE;
    }
}
