/*
 * Reads and writes MarkRow with kotlinx.serialization as a six-field structure. profile_id, kind
 * and channel_key are required strings, name is an optional string, and logo and updated_at are
 * optional nullable strings. deserialize gathers fields in whatever order the decoder yields them
 * and passes them, with a presence mask, to the MarkRow constructor. serialize always writes the
 * required fields and writes the others only when they differ from "" or null, or when the format
 * asks for defaults. descriptor is built once in the static block and drives both directions.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class MarkRowSerializer implements GeneratedSerializer {

    public static final MarkRowSerializer INSTANCE = new MarkRowSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The order matches element indexes 0-5: four plain string serializers, then nullable ones for
     * logo and updated_at.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String profileId = null;
        String kind = null;
        // Bit n is set when element n is read. For example, input holding only profile_id, kind
        // and channel_key gives 7 (1|2|4). Fields that are not read stay null here.
        int seenMask = 0;
        String updatedAt = null;
        String name = null;
        String channelKey = null;
        String logo = null;
        boolean reading = true;
        while (reading) {
            // -1 ends the structure, and any index other than 0-5 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    profileId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    kind = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    channelKey = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    logo = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, logo);
                    seenMask |= 16;
                    continue;
                case 5:
                    updatedAt = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, updatedAt);
                    seenMask |= 32;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        MarkRow markRow = new MarkRow(seenMask, profileId, kind, channelKey, name, logo, updatedAt);
        return markRow;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MarkRow self = (MarkRow) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
        String profileId = self.profileId;
        String updatedAt = self.updatedAt;
        String logo = self.logo;
        String name = self.name;
        compositeEncoder.encodeStringElement(descriptor2, 0, profileId);
        compositeEncoder.encodeStringElement(descriptor2, 1, self.kind);
        compositeEncoder.encodeStringElement(descriptor2, 2, self.channelKey);
        // name is written when it is not "" or when the format encodes defaults, so under a format
        // that omits defaults a row named "" produces no name field.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(name, "")) {
            compositeEncoder.encodeStringElement(descriptor2, 3, name);
        }
        // logo and updated_at follow the same rule, with null as the value that is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 4) || logo != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, logo);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 5) || updatedAt != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, updatedAt);
        }
        compositeEncoder.endStructure(descriptor2);
    }

    static {
        // The boolean marks an element optional; only the last three are, which matches the fields
        // serialize may skip.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.norteren.doevstream.feature.livetv.marks.MarkRow", INSTANCE, 6);
        builder.addElement("profile_id", false);
        builder.addElement("kind", false);
        builder.addElement("channel_key", false);
        builder.addElement("name", true);
        builder.addElement("logo", true);
        builder.addElement("updated_at", true);
        descriptor = builder;
    }
}
