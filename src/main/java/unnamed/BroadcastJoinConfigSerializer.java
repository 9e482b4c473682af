/*
 * Reads and writes a join configuration made of two booleans, ack and then self, through an
 * encoder/decoder in the style of kotlinx.serialization. One descriptor, built in the static
 * initializer, is shared by every method. serialize writes both elements in index order.
 * deserialize accepts the elements in whatever order the decoder reports them, records each one it
 * sees in a bit mask, and builds the object only when both are present.
 */
package unnamed;

public final class BroadcastJoinConfigSerializer implements KSerializerLike
{
    public static final BroadcastJoinConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public SerializerProvider[] childSerializers() {
        // Both slots hold the same boolean serializer, one for element 0 (ack) and one for element
        // 1 (self).
        final SerializerProvider[] array = new SerializerProvider[2];
        final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        array[0] = (array[1] = (SerializerProvider)booleanSerializer);
        return array;
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = BroadcastJoinConfigSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bit 0 marks "ack" as read, bit 1 marks "self".
        int seenMask = 0;
        boolean ack = false;
        boolean self = false;
        while (reading) {
            // -1 ends the structure, 0 and 1 are the two known elements, and any other index goes
            // to throwUnknownIndex.
            final int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        self = composite.decodeBooleanElement(descriptor, 1);
                        seenMask |= 0x2;
                        continue;
                    }
                    SerializationUtil.throwUnknownIndex(index);
                    return null;
                }
                ack = composite.decodeBooleanElement(descriptor, 0);
                seenMask |= 0x1;
                continue;
            }
            reading = false;
        }
        composite.endStructure(descriptor);
        // Both bits must be set. For example, a payload that carries only self leaves seenMask at
        // 2, and 2 & 3 is not 3, so the missing-fields error is raised with the mask and the
        // required value 3.
        if (3 != (seenMask & 0x3)) {
            ArrayIndex.throwMissingFields(seenMask, 3, BroadcastJoinConfigSerializer.descriptor);
            throw null;
        }
        final BroadcastJoinConfig broadcastJoinConfig = new BroadcastJoinConfig();
        broadcastJoinConfig.ack = ack;
        broadcastJoinConfig.self = self;
        return broadcastJoinConfig;
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        final BroadcastJoinConfig broadcastJoinConfig = (BroadcastJoinConfig)o;
        // getClass() serves as a null check, so a null value fails before anything is written.
        broadcastJoinConfig.getClass();
        final SerialDescriptor descriptor = BroadcastJoinConfigSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeBooleanElement(descriptor, 0, broadcastJoinConfig.ack);
        composite.encodeBooleanElement(descriptor, 1, broadcastJoinConfig.self);
        composite.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return BroadcastJoinConfigSerializer.descriptor;
    }

    static {
        // INSTANCE is assigned before the builder is created because the builder takes it as an
        // argument.
        INSTANCE = new BroadcastJoinConfigSerializer();
        final PluginDescriptorBuilder builder = new PluginDescriptorBuilder("io.github.jan.supabase.realtime.BroadcastJoinConfig", BroadcastJoinConfigSerializer.INSTANCE, 2);
        // The order in which elements are added fixes the indices 0 (ack) and 1 (self) that
        // serialize and deserialize rely on.
        builder.addElement("ack", false);
        builder.addElement("self", false);
        descriptor = (SerialDescriptor)builder;
    }
}
