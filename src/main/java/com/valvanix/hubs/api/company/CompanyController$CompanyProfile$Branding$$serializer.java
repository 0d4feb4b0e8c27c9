/*
 * Converts the company branding object to and from its serial form, which has a single string
 * element, imageUrl. The static block builds the shared instance and a descriptor that lists that
 * element. deserialize walks the elements the decoder reports and records with a bit which ones it
 * read, and serialize always writes the one field.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CompanyController$CompanyProfile$Branding$$serializer implements GeneratedSerializer {
    public static final CompanyController$CompanyProfile$Branding$$serializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CompanyController$CompanyProfile$Branding$$serializer serializer = new CompanyController$CompanyProfile$Branding$$serializer();
        INSTANCE = serializer;
        // The descriptor's serial name is the class's qualified name and it holds one element. The
        // false marks imageUrl as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.valvanix.hubs.api.company.CompanyController.CompanyProfile.Branding", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("imageUrl", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        // Bit 0 records that imageUrl was read. The mask is passed to the Branding constructor
        // together with the value.
        int seen = 0;
        String imageUrl = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop. Any index other than 0 has
            // no matching field and throws.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // If the element appears twice, the last value wins. If it never appears, imageUrl
                // stays null and seen stays 0.
                imageUrl = beginStructure.decodeStringElement(descriptor, 0);
                seen = 1;
            }
        }
        beginStructure.endStructure(descriptor);
        return new CompanyController$CompanyProfile$Branding(seen, imageUrl);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CompanyController$CompanyProfile$Branding branding = (CompanyController$CompanyProfile$Branding) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, branding.imageUrl);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Branding has no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
