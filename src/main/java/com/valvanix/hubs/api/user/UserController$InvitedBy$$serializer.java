/*
 * Converts InvitedBy values to and from kotlinx.serialization formats as a two-element structure:
 * issuerLogin, a nullable string that must be present, then timeCreated, a required non-null
 * string. deserialize reads elements in whatever order the decoder yields them, records each in a
 * presence mask and passes that to the InvitedBy constructor, which fails when either bit is
 * missing. The WhoIs serializer uses this singleton for its optional invitedBy element, so changes
 * to this descriptor also change that nested data.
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

public final class UserController$InvitedBy$$serializer implements GeneratedSerializer {

    public static final UserController$InvitedBy$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserController$InvitedBy$$serializer serializer = new UserController$InvitedBy$$serializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.user.UserController.InvitedBy", serializer, 2);
        // Both elements are flagged required, so even a null issuerLogin must appear in the input.
        pluginGeneratedSerialDescriptor.addElement("issuerLogin", false);
        pluginGeneratedSerialDescriptor.addElement("timeCreated", false);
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
        // Index 0 accepts null and index 1 does not; the order must match the descriptor.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE};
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
        String issuerLogin = null;
        String timeCreated = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // A null in the input is stored as null and still sets bit 1, which satisfies the
                // constructor's presence check.
                issuerLogin = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, issuerLogin);
                seenFields |= 1;
            } else {
                // Anything beyond indices 0 and 1 is an unknown element and aborts decoding.
                if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                timeCreated = beginStructure.decodeStringElement(descriptor, 1);
                seenFields |= 2;
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only timeCreated gives mask 2, and 2 & 3 is not 3, so construction
        // fails naming issuerLogin.
        return new UserController$InvitedBy(seenFields, issuerLogin, timeCreated);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        UserController$InvitedBy value = (UserController$InvitedBy) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // issuerLogin is written even when null, since it has no optional flag.
        beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.issuerLogin);
        beginStructure.encodeStringElement(descriptor, 1, value.timeCreated);
        beginStructure.endStructure(descriptor);
    }
}
