/*
 * Converts RelatedData values to and from kotlinx.serialization formats through a one-element
 * descriptor whose only element is the boolean isSubscribed at index 0. deserialize reads elements
 * until the end marker and records in seen whether isSubscribed appeared. It then gives seen to
 * the RelatedData constructor, which throws when the bit is missing. serialize always writes the
 * single boolean.
 */
package com.valvanix.hubs.api.company;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CompanyController$CompanyProfile$RelatedData$$serializer implements GeneratedSerializer {
    public static final CompanyController$CompanyProfile$RelatedData$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CompanyController$CompanyProfile$RelatedData$$serializer serializer = new CompanyController$CompanyProfile$RelatedData$$serializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.company.CompanyController.CompanyProfile.RelatedData", serializer, 1);
        // Added as not optional, which is why the constructor requires bit 0.
        pluginGeneratedSerialDescriptor.addElement("isSubscribed", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is unused, so decoding always goes through the element-index loop.
        beginStructure.decodeSequentially();
        boolean decoding = true;
        int seen = 0;
        // This default never reaches an object on its own: if the element is absent, seen stays 0
        // and the constructor throws.
        boolean isSubscribed = false;
        // Ends on -1. Example: an empty input returns -1 at once, leaving seen = 0.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                // Only index 0 exists, so any other index is an unknown field.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                isSubscribed = beginStructure.decodeBooleanElement(descriptor, 0);
                // A plain assignment is enough with a single bit. A repeated element keeps seen =
                // 1, and the last value read wins.
                seen = 1;
            }
        }
        beginStructure.endStructure(descriptor);
        return new CompanyController$CompanyProfile$RelatedData(seen, isSubscribed);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails at this cast; a null is caught by the check on value.
        CompanyController$CompanyProfile$RelatedData data = (CompanyController$CompanyProfile$RelatedData) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(data, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeBooleanElement(descriptor, 0, data.isSubscribed);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // RelatedData has no type parameters.
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
