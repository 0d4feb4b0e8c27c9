/*
 * Wraps a single nullable text built from a serializer presence mask, requiring the text element
 * to have appeared even when it is null; equality and hashing are null-aware.
 */
package com.valvanix.hubs.api.user;


import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserController$Note {

    public static final UserController$Note$Companion Companion = new UserController$Note$Companion();
    public String text;

    public UserController$Note(int seen, String text) {
        // Bit 1 marks text as present; mask 0 throws through the helper.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UserController$Note$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
    }

    @Override
    public final String toString() {
        return "Note(text=" + this.text + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserController$Note)) {
            return false;
        }
        if (Intrinsics.areEqual(this.text, ((UserController$Note) other).text)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        // A null text hashes to 0; otherwise the string's own hash is used directly.
        return text == null ? 0 : text.hashCode();
    }
}
