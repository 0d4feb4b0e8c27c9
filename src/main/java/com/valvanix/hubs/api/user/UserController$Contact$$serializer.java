/*
 * Converts Contact values to and from kotlinx.serialization formats as a five-element structure:
 * title and url as non-null strings, value as a nullable string that must be present, and
 * siteTitle and favicon as optional nullable strings. deserialize loops over the element indices
 * the decoder reports, stores each into a local and sets one bit per element in a presence mask,
 * then passes both to the Contact constructor, which enforces the first three bits and nulls
 * absent optionals. serialize writes the required elements unconditionally and skips null optional
 * ones unless the encoder asks for defaults.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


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

public final class UserController$Contact$$serializer implements GeneratedSerializer {

    public static final UserController$Contact$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserController$Contact$$serializer serializer = new UserController$Contact$$serializer();
        INSTANCE = serializer;
        // Five elements; each element's position fixes the bit it owns in the presence mask, index
        // n setting 1 << n.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.user.UserController.Contact", serializer, 5);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        // The true flag marks siteTitle and favicon as optional, so their absence leaves bits 8
        // and 16 clear without failing.
        pluginGeneratedSerialDescriptor.addElement("siteTitle", true);
        pluginGeneratedSerialDescriptor.addElement("favicon", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow descriptor indices; the last three accept null, while only the last two
        // are optional.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially();
        // Bit mask of the elements that were present in the input.
        int seenFields = 0;
        String title = null;
        String url = null;
        String value = null;
        String siteTitle = null;
        String favicon = null;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                title = beginStructure.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                url = beginStructure.decodeStringElement(descriptor, 1);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                // The current local is passed as the previous value, and an explicit null is
                // accepted and still marks bit 4 as present.
                value = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value);
                seenFields |= 4;
            } else if (decodeElementIndex == 3) {
                siteTitle = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, siteTitle);
                seenFields |= 8;
            } else if (decodeElementIndex == 4) {
                favicon = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, favicon);
                seenFields |= 16;
            } else {
                // Indices outside 0 to 4 name no element in the descriptor and abort decoding.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with title, url and favicon only gives mask 1 | 2 | 16 = 19; 19 & 7 is 3,
        // so the constructor reports value as missing.
        return new UserController$Contact(seenFields, title, url, value, siteTitle, favicon);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        UserController$Contact value = (UserController$Contact) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, value.title);
        beginStructure.encodeStringElement(descriptor, 1, value.url);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // value carries no optional flag, so it is written even when null.
        beginStructure.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.value);
        String siteTitle = value.siteTitle;
        // A null siteTitle is skipped unless the encoder wants defaults; decoding such output
        // leaves bit 8 clear and the constructor restores null, so the round trip keeps the value.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || siteTitle != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, stringSerializer, siteTitle);
        }
        String favicon = value.favicon;
        // Same rule for favicon and bit 16.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || favicon != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, stringSerializer, favicon);
        }
        beginStructure.endStructure(descriptor);
    }
}
