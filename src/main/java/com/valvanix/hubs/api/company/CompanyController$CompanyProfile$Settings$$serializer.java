/*
 * Converts Settings values to and from kotlinx.serialization formats through a three-element
 * descriptor: a nullable branding object at index 0, the string status at 1 and the boolean
 * isStartup at 2. Branding is delegated to the Branding serializer's shared instance in both
 * directions. deserialize records each element read in a bit mask and passes it to the Settings
 * constructor, which throws unless all three bits (mask 7) are set. serialize writes the three
 * elements in index order.
 */
package com.valvanix.hubs.api.company;

import kotlinx.serialization.builtins.BuiltinSerializersKt;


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
import kotlinx.serialization.internal.StringSerializer;

public final class CompanyController$CompanyProfile$Settings$$serializer implements GeneratedSerializer {
    public static final CompanyController$CompanyProfile$Settings$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CompanyController$CompanyProfile$Settings$$serializer serializer = new CompanyController$CompanyProfile$Settings$$serializer();
        INSTANCE = serializer;
        // All three elements are added as not optional. branding must still appear in the input
        // even though its value may be null.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.company.CompanyController.CompanyProfile.Settings", serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("branding", false);
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("isStartup", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element order: the nullable Branding serializer, then String, then Boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(CompanyController$CompanyProfile$Branding$$serializer.INSTANCE), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        boolean decoding = true;
        int seen = 0;
        // Held as Object because the nullable decode returns Object; it is cast to Branding when
        // the constructor is called.
        Object branding = null;
        String status = null;
        // A false default only for the compiler-free path where isStartup is absent, in which case
        // bit 4 stays clear and construction fails.
        boolean isStartup = false;
        // Runs until decodeElementIndex returns -1. Example: input with branding null and status
        // only gives seen = 1 | 2 = 3, and the constructor then throws because 3 & 7 != 7.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // An explicit null still sets bit 1, so a null branding counts as present.
                branding = beginStructure.decodeNullableSerializableElement(descriptor, 0, CompanyController$CompanyProfile$Branding$$serializer.INSTANCE, branding);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                status = beginStructure.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (decodeElementIndex != 2) {
                // Any index other than 0 to 2 raises UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                isStartup = beginStructure.decodeBooleanElement(descriptor, 2);
                seen |= 4;
            }
        }
        beginStructure.endStructure(descriptor);
        return new CompanyController$CompanyProfile$Settings(seen, (CompanyController$CompanyProfile$Branding) branding, status, isStartup);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails at this cast; a null is rejected by the value check.
        CompanyController$CompanyProfile$Settings settings = (CompanyController$CompanyProfile$Settings) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(settings, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // All writes use the composite encoder itself.
        beginStructure.encodeNullableSerializableElement(descriptor, 0, CompanyController$CompanyProfile$Branding$$serializer.INSTANCE, settings.branding);
        // status is written without null handling, unlike branding.
        beginStructure.encodeStringElement(descriptor, 1, settings.status);
        beginStructure.encodeBooleanElement(descriptor, 2, settings.isStartup);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
