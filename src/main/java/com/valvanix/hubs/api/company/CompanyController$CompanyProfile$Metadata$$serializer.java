/*
 * Converts Metadata values to and from any kotlinx.serialization format through a five-element
 * descriptor. The static block creates the shared INSTANCE and a descriptor whose elements
 * titleHtml, title, keywords, descriptionHtml and description take indices 0 to 4. deserialize and
 * serialize both rely on those indices, so the order must match the element order here and the
 * argument order of the Metadata constructor. Decoding collects each element into a local and
 * records it in a bit mask. It then passes the mask to the Metadata constructor, which rejects
 * input that lacks any of the five elements.
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CompanyController$CompanyProfile$Metadata$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance, returned by Metadata.Companion.serializer() and set before the
     * descriptor that refers to it.
     */
    public static final CompanyController$CompanyProfile$Metadata$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CompanyController$CompanyProfile$Metadata$$serializer serializer = new CompanyController$CompanyProfile$Metadata$$serializer();
        INSTANCE = serializer;
        // The count 5 must equal the number of addElement calls. Each element is added with false,
        // meaning it is not optional, which matches the constructor's demand for all five bits
        // (mask 31).
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.company.CompanyController.CompanyProfile.Metadata", serializer, 5);
        pluginGeneratedSerialDescriptor.addElement("titleHtml", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("keywords", false);
        pluginGeneratedSerialDescriptor.addElement("descriptionHtml", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 2 of Metadata.$childSerializers is read here, because that is its only
        // non-null entry: the list-of-strings serializer for keywords.
        KSerializer[] serializers = CompanyController$CompanyProfile$Metadata.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Returned in element order: two plain strings, the keyword list, then two nullable
        // strings. Null is accepted only for descriptionHtml and description.
        return new KSerializer[]{stringSerializer, stringSerializer, serializers[2], BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = CompanyController$CompanyProfile$Metadata.$childSerializers;
        // The result of decodeSequentially is ignored, so the loop below always asks the decoder
        // for each next element index.
        beginStructure.decodeSequentially();
        String titleHtml = null;
        boolean decoding = true;
        // one bit per decoded element, checked by the constructor
        int seen = 0;
        String title = null;
        List keywords = null;
        String descriptionHtml = null;
        String description = null;
        // Elements may arrive in any order, and the loop runs until decodeElementIndex returns -1,
        // the end marker. A repeated element overwrites the earlier value and sets the same bit
        // again. Example: input holding only title and keywords ends with seen = 2 | 4 = 6.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                titleHtml = beginStructure.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                title = beginStructure.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (decodeElementIndex == 2) {
                // The keywords read so far are passed as the previous value of this element.
                keywords = (List) beginStructure.decodeSerializableElement(descriptor, 2, serializers[2], keywords);
                seen |= 4;
            } else if (decodeElementIndex == 3) {
                descriptionHtml = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, descriptionHtml);
                seen |= 8;
            } else if (decodeElementIndex != 4) {
                // Any index other than -1 and 0 to 4 stops decoding with UnknownFieldException
                // carrying that index.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                description = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, description);
                seen |= 16;
            }
        }
        // Closes the structure opened with beginStructure above, after the end marker was seen.
        beginStructure.endStructure(descriptor);
        // With the earlier example, seen = 6 gives 6 & 31 != 31, so the constructor throws a
        // missing-field exception instead of returning a partial object.
        return new CompanyController$CompanyProfile$Metadata(seen, titleHtml, title, keywords, descriptionHtml, description);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails here with ClassCastException. A null passes the cast and
        // is then rejected by the check on value.
        CompanyController$CompanyProfile$Metadata metadata = (CompanyController$CompanyProfile$Metadata) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(metadata, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Writes every element in index order 0 to 4. The first three have no null handling, while
        // the last two go through encodeNullableSerializableElement.
        beginStructure.encodeStringElement(descriptor, 0, metadata.titleHtml);
        beginStructure.encodeStringElement(descriptor, 1, metadata.title);
        beginStructure.encodeSerializableElement(descriptor, 2, CompanyController$CompanyProfile$Metadata.$childSerializers[2], metadata.keywords);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(descriptor, 3, stringSerializer, metadata.descriptionHtml);
        beginStructure.encodeNullableSerializableElement(descriptor, 4, stringSerializer, metadata.description);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Metadata has no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
