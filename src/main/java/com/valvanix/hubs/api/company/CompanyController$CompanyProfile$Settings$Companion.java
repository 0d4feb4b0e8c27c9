/*
 * Gives callers the shared Settings serializer through Settings.Companion.serializer().
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.KSerializer;

public final class CompanyController$CompanyProfile$Settings$Companion {
    public final KSerializer serializer() {
        return CompanyController$CompanyProfile$Settings$$serializer.INSTANCE;
    }
}
