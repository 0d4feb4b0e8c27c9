/*
 * Converts Badget values to and from any kotlinx.serialization format as a two-element structure
 * of required strings, with title at index 0 and description at index 1. The static block builds
 * the single instance and the descriptor, and every method takes element names and indices from
 * that descriptor, so the indices used in deserialize and serialize must match the addElement
 * order. Decoding gathers fields in whatever order they arrive into locals and a presence mask,
 * then hands both to the Badget constructor, which rejects input that lacks either field.
 */
package com.valvanix.hubs.api.user;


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

public final class UserController$Badget$$serializer implements GeneratedSerializer {

    public static final UserController$Badget$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserController$Badget$$serializer serializer = new UserController$Badget$$serializer();
        INSTANCE = serializer;
        // Serial name, owning serializer and an element count of 2; the count must equal the
        // number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.user.UserController.Badget", serializer, 2);
        // The false flag marks title as required, and the Badget constructor enforces it through
        // bit 1 of the presence mask.
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("description", false);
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
        // Entries follow descriptor indices, and one StringSerializer instance serves both
        // non-null string elements.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially();
        boolean decoding = true;
        // Bit mask of the elements that were present in the input.
        int seenFields = 0;
        String title = null;
        String description = null;
        while (decoding) {
            // The decoder reports element indices in input order and -1 at the end; if an index
            // comes twice, the later value overwrites the local.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                title = beginStructure.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            } else {
                // Any index other than -1, 0 or 1 has no matching element and aborts decoding with
                // UnknownFieldException.
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                description = beginStructure.decodeStringElement(descriptor, 1);
                seenFields |= 2;
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask tells the constructor which fields arrived; input holding only title gives mask
        // 1, and construction fails on the missing description.
        return new UserController$Badget(seenFields, title, description);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        UserController$Badget value = (UserController$Badget) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Both elements are always written in index order, because neither is optional.
        beginStructure.encodeStringElement(descriptor, 0, value.title);
        beginStructure.encodeStringElement(descriptor, 1, value.description);
        beginStructure.endStructure(descriptor);
    }
}
