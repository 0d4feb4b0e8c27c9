/*
 * Immutable value holding two title strings, a keyword list and two optional description strings,
 * with equals, hashCode and toString based on those values. Its one constructor takes the presence
 * mask built by the serializer's deserialize and throws a missing-field exception unless all five
 * bits are set. The static $childSerializers array supplies the keyword-list serializer that both
 * serializer methods read at index 2.
 */
package com.valvanix.hubs.api.company;


import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CompanyController$CompanyProfile$Metadata {
    public static final CompanyController$CompanyProfile$Metadata$Companion Companion = new CompanyController$CompanyProfile$Metadata$Companion();
    /**
     * Positions match element indices; only keywords needs a stored serializer, so the other slots
     * are null.
     */
    public static final KSerializer[] $childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};
    public final String description;
    public final String descriptionHtml;
    public final List keywords;
    public final String title;
    public final String titleHtml;

    public CompanyController$CompanyProfile$Metadata(int seen, String titleHtml, String title, List keywords, String descriptionHtml, String description) {
        // all five fields are required
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, CompanyController$CompanyProfile$Metadata$$serializer.descriptor);
            // throwMissingFieldException throws, so this line is not reached; it keeps the branch
            // from falling through with the final fields unset.
            throw null;
        }
        this.titleHtml = titleHtml;
        this.title = title;
        this.keywords = keywords;
        this.descriptionHtml = descriptionHtml;
        this.description = description;
    }

    public final int hashCode() {
        // Combines fields with multiplier 31 in element order. The first three are dereferenced
        // directly, while the two nullable strings add 0 when null.
        int hash = ((((this.titleHtml.hashCode() * 31) + this.title.hashCode()) * 31) + this.keywords.hashCode()) * 31;
        String descriptionHtml = this.descriptionHtml;
        int hashCode = (hash + (descriptionHtml == null ? 0 : descriptionHtml.hashCode())) * 31;
        String description = this.description;
        return hashCode + (description != null ? description.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata(titleHtml=");
        sb.append(this.titleHtml);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", keywords=");
        sb.append(this.keywords);
        sb.append(", descriptionHtml=");
        sb.append(this.descriptionHtml);
        sb.append(", description=");
        return sb.append(this.description).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyController$CompanyProfile$Metadata)) {
            return false;
        }
        CompanyController$CompanyProfile$Metadata metadata = (CompanyController$CompanyProfile$Metadata) obj;
        // Intrinsics.areEqual compares with null handling, and keywords uses List.equals, so two
        // lists with the same words in a different order differ.
        return Intrinsics.areEqual(this.titleHtml, metadata.titleHtml) && Intrinsics.areEqual(this.title, metadata.title) && Intrinsics.areEqual(this.keywords, metadata.keywords) && Intrinsics.areEqual(this.descriptionHtml, metadata.descriptionHtml) && Intrinsics.areEqual(this.description, metadata.description);
    }
}
