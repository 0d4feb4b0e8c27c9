/*
 * Converts WhoIs records to and from kotlinx.serialization formats as a five-element structure:
 * alias, a list of Badget, aboutHtml, a list of Contact, and an optional nullable InvitedBy. The
 * list serializers come from the static WhoIs.$childSerializers array at indices 1 and 3, while
 * invitedBy uses the InvitedBy serializer singleton, so decoding recurses into the Badget, Contact
 * and InvitedBy serializers. deserialize fills locals and a presence mask for the WhoIs
 * constructor, which requires the first four elements; serialize writes them in index order and
 * omits a null invitedBy unless defaults are requested.
 */
package com.valvanix.hubs.api.user;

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

public final class UserController$WhoIs$$serializer implements GeneratedSerializer {

    public static final UserController$WhoIs$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        UserController$WhoIs$$serializer serializer = new UserController$WhoIs$$serializer();
        INSTANCE = serializer;
        // Five elements, whose positions must line up with the slots of WhoIs.$childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.user.UserController.WhoIs", serializer, 5);
        pluginGeneratedSerialDescriptor.addElement("alias", false);
        pluginGeneratedSerialDescriptor.addElement("badgets", false);
        pluginGeneratedSerialDescriptor.addElement("aboutHtml", false);
        pluginGeneratedSerialDescriptor.addElement("contacts", false);
        // Only invitedBy is optional; when missing it leaves bit 16 clear and becomes null.
        pluginGeneratedSerialDescriptor.addElement("invitedBy", true);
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
        // The shared array holds list serializers only at indices 1 and 3; its other slots are
        // null, so those entries are built locally instead.
        KSerializer[] childSerializers = UserController$WhoIs.$childSerializers;
        KSerializer badgetsSerializer = childSerializers[1];
        KSerializer contactsSerializer = childSerializers[3];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // invitedBy is both nullable and optional, while the badgets and contacts lists themselves
        // are non-null.
        return new KSerializer[]{stringSerializer, badgetsSerializer, stringSerializer, contactsSerializer, BuiltinSerializersKt.getNullable(UserController$InvitedBy$$serializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        KSerializer[] childSerializers = UserController$WhoIs.$childSerializers;
        // The result is not used; elements are always read by index below.
        beginStructure.decodeSequentially();
        // Bit mask of the elements that were present in the input.
        int seenFields = 0;
        String alias = null;
        List badgets = null;
        String aboutHtml = null;
        List contacts = null;
        UserController$InvitedBy invitedBy = null;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                alias = beginStructure.decodeStringElement(descriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // Each entry is decoded by the Badget serializer inside the list serializer, so a
                // missing title or description in any badget fails the whole WhoIs.
                badgets = (List) beginStructure.decodeSerializableElement(descriptor, 1, childSerializers[1], badgets);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                aboutHtml = beginStructure.decodeStringElement(descriptor, 2);
                seenFields |= 4;
            } else if (decodeElementIndex == 3) {
                contacts = (List) beginStructure.decodeSerializableElement(descriptor, 3, childSerializers[3], contacts);
                seenFields |= 8;
            } else if (decodeElementIndex == 4) {
                // A null in the input stores null but still sets bit 16.
                invitedBy = (UserController$InvitedBy) beginStructure.decodeNullableSerializableElement(descriptor, 4, UserController$InvitedBy$$serializer.INSTANCE, invitedBy);
                seenFields |= 16;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: alias, badgets, aboutHtml and contacts present gives mask 15, which passes;
        // invitedBy as well makes 31.
        return new UserController$WhoIs(seenFields, alias, badgets, aboutHtml, contacts, invitedBy);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object o) {
        UserController$WhoIs value = (UserController$WhoIs) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, value.alias);
        KSerializer[] childSerializers = UserController$WhoIs.$childSerializers;
        // Uses the same array slot as decoding, so both directions agree on the list element type.
        beginStructure.encodeSerializableElement(descriptor, 1, childSerializers[1], value.badgets);
        beginStructure.encodeStringElement(descriptor, 2, value.aboutHtml);
        beginStructure.encodeSerializableElement(descriptor, 3, childSerializers[3], value.contacts);
        UserController$InvitedBy invitedBy = value.invitedBy;
        // A null invitedBy is omitted unless the encoder wants defaults; decoding that output
        // leaves bit 16 clear and restores null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || invitedBy != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, UserController$InvitedBy$$serializer.INSTANCE, invitedBy);
        }
        beginStructure.endStructure(descriptor);
    }
}
