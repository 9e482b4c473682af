/*
 * A kotlinx.serialization serializer for RemoteAccountProfile with two elements: a required string
 * id at index 0 and an optional nullable kids_pin_hash at index 1. Deserializing accepts the
 * elements in any order and records in a bit mask which ones appeared, then passes that mask to
 * the RemoteAccountProfile constructor. Serializing always writes the id and writes the hash only
 * when needed. The descriptor built in the static block defines the indices that both directions
 * rely on.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RemoteAccountProfileSerializer implements GeneratedSerializer {
    public static final RemoteAccountProfileSerializer INSTANCE
            = new RemoteAccountProfileSerializer();
    /**
     * This field is assigned in the static block after INSTANCE exists, because the descriptor is
     * constructed with INSTANCE.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the element indices: a plain string for id and a nullable
        // string for the pin hash.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit 1 marks that id was read and bit 2 that the pin hash was read; for example, input
        // containing both gives 3 and input with only id gives 1.
        int mask = 0;
        String id = null;
        String pinHash = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the input has no more
            // elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0 or 1 is rejected rather than skipped.
                    throw new UnknownFieldException(index);
                }
                // The value read so far is passed as the old value, as the decoder API expects for
                // repeated elements.
                pinHash = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, pinHash);
                mask |= 2;
            }
        }
        // endStructure must follow the read loop so the decoder can close the structure it opened.
        compositeDecoder.endStructure(serialDescriptor);
        return new RemoteAccountProfile(mask, id, pinHash);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        RemoteAccountProfile remoteAccountProfile = (RemoteAccountProfile) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        String id = remoteAccountProfile.id;
        String pinHash = remoteAccountProfile.kidsPinHash;
        output.encodeStringElement(serialDescriptor, 0, id);
        // The optional pin hash is written only when set or when defaults are encoded
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || pinHash != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, pinHash);
        }
        output.endStructure(serialDescriptor);
    }

    static {
        // The name and the element count of 2 form the descriptor; the elements must be added in
        // index order.
        PluginGeneratedSerialDescriptor pluginDescriptorBuilder
                = new PluginGeneratedSerialDescriptor("com.norteren.doevstream.core.supabase.RemoteAccountProfile", INSTANCE, 2);
        pluginDescriptorBuilder.addElement("id", false);
        // Marking this element optional allows input without kids_pin_hash, whereas id is
        // required.
        pluginDescriptorBuilder.addElement("kids_pin_hash", true);
        descriptor = pluginDescriptorBuilder;
    }
}
