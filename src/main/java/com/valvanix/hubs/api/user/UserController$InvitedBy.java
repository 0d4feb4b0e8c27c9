/*
 * Records who issued an invitation and when, as an issuerLogin that may be null and a timeCreated
 * string, built from a serializer presence mask that requires both. equals, hashCode and toString
 * use the two fields, with hashCode counting a null issuerLogin as 0.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserController$InvitedBy {

    public static final UserController$InvitedBy$Companion Companion = new UserController$InvitedBy$Companion();
    public final String issuerLogin;

    public String timeCreated;

    public UserController$InvitedBy(int seen, String issuerLogin, String timeCreated) {
        // Bits 1 and 2 must both be set; otherwise the helper throws a missing-field error built
        // from this type's descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UserController$InvitedBy$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.issuerLogin = issuerLogin;
        this.timeCreated = timeCreated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserController$InvitedBy)) {
            return false;
        }
        UserController$InvitedBy invitedBy = (UserController$InvitedBy) other;
        if (!Intrinsics.areEqual(this.issuerLogin, invitedBy.issuerLogin) || !Intrinsics.areEqual(this.timeCreated, invitedBy.timeCreated)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String issuerLogin = this.issuerLogin;
        // Example: null issuerLogin and timeCreated "x" (hash 120) give 0 * 31 + 120 = 120;
        // timeCreated is dereferenced, so it must not be null.
        return this.timeCreated.hashCode() + ((issuerLogin == null ? 0 : issuerLogin.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        String timeCreated = this.timeCreated;
        StringBuilder sb = new StringBuilder("InvitedBy(issuerLogin=");
        sb.append(this.issuerLogin);
        sb.append(", timeCreated=");
        sb.append(timeCreated);
        sb.append(")");
        return sb.toString();
    }
}
