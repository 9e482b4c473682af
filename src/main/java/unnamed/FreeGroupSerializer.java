/*
 * Serializes and deserializes FreeGroup with kotlinx.serialization as a structure of two elements:
 * a required string id at index 0 and an optional channels list at index 1. All three methods
 * share the descriptor built once in the static block. The channels serializer is read lazily from
 * slot 1 of FreeGroup.childSerializers each time it is needed.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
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

public final class FreeGroupSerializer implements GeneratedSerializer {

    public static final FreeGroupSerializer INSTANCE = new FreeGroupSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The final argument 2 is the element count, and the boolean on each addElement marks
        // whether that element is optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor(
                "com.norteren.doevstream.feature.livetv.catalog.FreeGroup", INSTANCE, 2);
        builder.addElement("id", false);
        builder.addElement("channels", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = FreeGroup.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] serializers = FreeGroup.childSerializers;
        List channels = null;
        String id = null;
        boolean reading = true;
        // Bit 1 records that id was read and bit 2 that channels was read. For input holding only
        // an id, the loop ends with mask 1 and channels null, and FreeGroup's constructor receives
        // that mask.
        int mask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the decoder has no more
            // elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = composite.decodeStringElement(desc, 0);
                mask |= 1;
            } else {
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                // The previously decoded list is passed back in, so a repeated channels key is
                // handed the earlier value.
                channels = (List) composite.decodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), channels);
                mask |= 2;
            }
        }
        composite.endStructure(desc);
        return new FreeGroup(mask, id, channels);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FreeGroup group = (FreeGroup) obj;
        // getClass() raises NullPointerException for a null group before any output is started.
        group.getClass();
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        Lazy[] serializers = FreeGroup.childSerializers;
        String id = group.id;
        List channels = group.channels;
        composite.encodeStringElement(desc, 0, id);
        // "channels" is optional: written only when it differs from the empty default
        if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(channels, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 1, (KSerializer) serializers[1].getValue(), channels);
        }
        composite.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
