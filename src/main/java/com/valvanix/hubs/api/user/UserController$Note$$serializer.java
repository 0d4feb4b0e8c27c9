/*
 * Converts Note values to and from kotlinx.serialization formats as a one-element structure whose
 * only element, text, is a nullable string that must still appear in the input. deserialize
 * accepts index 0 or the end marker, stores the text and sets bit 1 of a presence mask, and the
 * Note constructor rejects input where that bit is clear. serialize always writes text, null
 * included.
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

public final class UserController$Note$$serializer implements GeneratedSerializer {

    public static final UserController$Note$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserController$Note$$serializer serializer = new UserController$Note$$serializer();
        INSTANCE = serializer;
        // One element, so the only valid index is 0 and only bit 1 of the mask is used.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.user.UserController.Note", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("text", false);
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
        // text accepts null, although the descriptor marks it required.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially();
        boolean decoding = true;
        String text = null;
        // Bit mask of the elements that were present in the input.
        int seenFields = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else {
                // Any index other than 0 or -1 names no element and aborts decoding.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // If the element repeats, the later decoded value replaces the local.
                text = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, text);
                seenFields |= 1;
            }
        }
        beginStructure.endStructure(descriptor);
        // An empty structure leaves the mask at 0, so the constructor throws for the missing text;
        // an explicit null still yields mask 1.
        return new UserController$Note(seenFields, text);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        UserController$Note value = (UserController$Note) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Written without any optional check, so a null text appears in the output.
        beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.text);
        beginStructure.endStructure(descriptor);
    }
}
