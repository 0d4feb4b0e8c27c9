/*
 * Immutable holder of an optional Branding, a status string and an isStartup flag, with equals,
 * hashCode and toString based on those values. Its constructor takes the presence mask from the
 * Settings serializer and accepts only masks with all three low bits set.
 */
package com.valvanix.hubs.api.company;


import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyController$CompanyProfile$Settings {
    public static final CompanyController$CompanyProfile$Settings$Companion Companion = new CompanyController$CompanyProfile$Settings$Companion();
    public final CompanyController$CompanyProfile$Branding branding;
    public final boolean isStartup;
    public final String status;

    public CompanyController$CompanyProfile$Settings(int seen, CompanyController$CompanyProfile$Branding branding, String status, boolean isStartup) {
        // 7 is binary 111, one bit per element. Example: seen = 5, with status absent, gives 5 !=
        // 7 and throws.
        if (7 == (seen & 7)) {
            this.branding = branding;
            this.status = status;
            this.isStartup = isStartup;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 7, CompanyController$CompanyProfile$Settings$$serializer.descriptor);
        // Not reached, because the call above throws.
        throw null;
    }

    public final int hashCode() {
        CompanyController$CompanyProfile$Branding branding = this.branding;
        // branding adds 0 when null, and status is dereferenced directly. The boolean adds 1231
        // for true or 1237 for false, in the same way as Boolean.hashCode.
        return (((branding == null ? 0 : branding.hashCode()) * 31) + this.status.hashCode()) * 31 + (this.isStartup ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Settings(branding=");
        sb.append(this.branding);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", isStartup=");
        sb.append(this.isStartup);
        sb.append(")");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyController$CompanyProfile$Settings)) {
            return false;
        }
        CompanyController$CompanyProfile$Settings settings = (CompanyController$CompanyProfile$Settings) obj;
        // branding and status are compared with null handling through Intrinsics.areEqual, and the
        // flag with plain ==.
        return Intrinsics.areEqual(this.branding, settings.branding) && Intrinsics.areEqual(this.status, settings.status) && this.isStartup == settings.isStartup;
    }
}
