/*
 * Holds one contact entry of five string fields, built from a serializer-supplied presence mask.
 * The constructor demands title, url and value, and sets siteTitle and favicon to null when their
 * bits are clear, whatever arguments were passed. hashCode, equals and toString cover all five
 * fields in declaration order.
 */
package com.valvanix.hubs.api.user;


import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserController$Contact {

    public static final UserController$Contact$Companion Companion = new UserController$Contact$Companion();

    public final String title;

    public final String url;
    public final String value;
    public final String siteTitle;
    public final String favicon;

    public UserController$Contact(int seen, String title, String url, String value, String siteTitle, String favicon) {
        // The mask must include bits 1, 2 and 4; a missing required element throws through the
        // helper, and throw null only ends the path should it return.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, UserController$Contact$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.url = url;
        this.value = value;
        // A clear bit 8 means siteTitle was absent from the input, so the argument is ignored and
        // null is the default.
        if ((seen & 8) == 0) {
            this.siteTitle = null;
        } else {
            this.siteTitle = siteTitle;
        }
        if ((seen & 16) == 0) {
            this.favicon = null;
        } else {
            this.favicon = favicon;
        }
    }

    @Override
    public final int hashCode() {
        // Chains the fields in order with multiplier 31; title and url are dereferenced directly,
        // while the three nullable fields count 0 when null.
        int urlHash = ((this.title.hashCode() * 31) + this.url.hashCode()) * 31;
        String value = this.value;
        int valueHash = (urlHash + (value == null ? 0 : value.hashCode())) * 31;
        String siteTitle = this.siteTitle;
        int siteTitleHash = (valueHash + (siteTitle == null ? 0 : siteTitle.hashCode())) * 31;
        String favicon = this.favicon;
        return siteTitleHash + (favicon != null ? favicon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Contact(title=");
        sb.append(this.title);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", siteTitle=");
        sb.append(this.siteTitle);
        sb.append(", favicon=");
        return sb.append(this.favicon).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Fields are compared with null-aware equality, so two contacts that both lack a favicon
        // still match.
        if (other instanceof UserController$Contact) {
            UserController$Contact contact = (UserController$Contact) other;
            if (Intrinsics.areEqual(this.title, contact.title) && Intrinsics.areEqual(this.url, contact.url) && Intrinsics.areEqual(this.value, contact.value) && Intrinsics.areEqual(this.siteTitle, contact.siteTitle) && Intrinsics.areEqual(this.favicon, contact.favicon)) {
                return true;
            }
        }
        return false;
    }
}
