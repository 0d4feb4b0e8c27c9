/*
 * Immutable title and description pair built from a serializer presence mask, so input missing
 * either field fails construction; equality, hashing and text form use both fields.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserController$Badget {

    public static final UserController$Badget$Companion Companion = new UserController$Badget$Companion();

    public final String title;

    public final String description;

    public UserController$Badget(int seen, String title, String description) {
        // Bits 1 and 2 must both be set; for mask 1, 1 & 3 is 1, so the helper throws naming
        // description as missing, and throw null only ends the path should it return.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, UserController$Badget$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserController$Badget)) {
            return false;
        }
        UserController$Badget badget = (UserController$Badget) other;
        if (!Intrinsics.areEqual(this.title, badget.title) || !Intrinsics.areEqual(this.description, badget.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Title "a" and description "b" give 97 * 31 + 98 = 3105; both fields are dereferenced, so
        // neither may be null here.
        return this.description.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Badget(title=" + this.title + ", description=" + this.description + ")";
    }
}
