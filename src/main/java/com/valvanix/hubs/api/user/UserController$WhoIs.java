/*
 * Holds one user's profile data: alias, aboutHtml, a badget list, a contact list and an optional
 * InvitedBy, built by the serializer with a presence mask. The constructor requires the first four
 * elements and forces invitedBy to null when its bit is clear. The static $childSerializers array
 * supplies the list serializers that the WhoIs serializer reads at indices 1 and 3. Equality and
 * hashing call the lists' and nested objects' own methods, so two records match only when every
 * badget and contact matches in order.
 */
package com.valvanix.hubs.api.user;


import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class UserController$WhoIs {

    public final String alias;

    public final String aboutHtml;

    public final List badgets;

    public final List contacts;
    public final UserController$InvitedBy invitedBy;

    public UserController$WhoIs(int seen, String alias, List badgets, String aboutHtml, List contacts, UserController$InvitedBy invitedBy) {
        // 15 covers bits 1, 2, 4 and 8, so alias, badgets, aboutHtml and contacts must all be
        // present; mask 23, which lacks contacts, gives 23 & 15 = 7 and throws.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, UserController$WhoIs$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.alias = alias;
        this.badgets = badgets;
        this.aboutHtml = aboutHtml;
        this.contacts = contacts;
        if ((seen & 16) == 0) {
            this.invitedBy = null;
        } else {
            this.invitedBy = invitedBy;
        }
    }

    /**
     * Indexed like the descriptor; null slots mark elements whose serializers are not taken from
     * this array.
     */
    public static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(UserController$Badget$$serializer.INSTANCE), null, new ArrayListSerializer(UserController$Contact$$serializer.INSTANCE), null};

    public static final UserController$WhoIs$Companion Companion = new UserController$WhoIs$Companion();

    @Override
    public final int hashCode() {
        // Chains the four required fields with multiplier 31 before adding invitedBy, which counts
        // 0 when null; list hashes depend on element order.
        int hash = ((((((this.alias.hashCode() * 31) + this.badgets.hashCode()) * 31) + this.aboutHtml.hashCode()) * 31) + this.contacts.hashCode()) * 31;
        UserController$InvitedBy invitedBy = this.invitedBy;
        return (invitedBy == null ? 0 : invitedBy.hashCode()) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserController$WhoIs)) {
            return false;
        }
        UserController$WhoIs whoIs = (UserController$WhoIs) other;
        if (!Intrinsics.areEqual(this.alias, whoIs.alias) || !Intrinsics.areEqual(this.badgets, whoIs.badgets) || !Intrinsics.areEqual(this.aboutHtml, whoIs.aboutHtml) || !Intrinsics.areEqual(this.contacts, whoIs.contacts) || !Intrinsics.areEqual(this.invitedBy, whoIs.invitedBy)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String alias = this.alias;
        List badgets = this.badgets;
        String aboutHtml = this.aboutHtml;
        List contacts = this.contacts;
        UserController$InvitedBy invitedBy = this.invitedBy;
        StringBuilder sb = new StringBuilder("WhoIs(alias=");
        sb.append(alias);
        sb.append(", badgets=");
        sb.append(badgets);
        sb.append(", aboutHtml=");
        sb.append(aboutHtml);
        sb.append(", contacts=");
        sb.append(contacts);
        sb.append(", invitedBy=");
        sb.append(invitedBy);
        sb.append(")");
        return sb.toString();
    }
}
