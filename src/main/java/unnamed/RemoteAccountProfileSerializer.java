package unnamed;

public final class RemoteAccountProfileSerializer implements GeneratedSerializerLike {
    public static final RemoteAccountProfileSerializer INSTANCE
            = new RemoteAccountProfileSerializer();
    private static final FieldDescriptor descriptor;

    @Override
    public ValueSerializer[] childSerializers() {
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        return new ValueSerializer[]{stringSerializer, Serializers.nullable(stringSerializer)};
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        FieldDescriptor serialDescriptor = descriptor;
        StructureDecoder compositeDecoder = decoder.begin(serialDescriptor);
        boolean reading = true;
        int mask = 0;
        String id = null;
        String pinHash = null;
        while (reading) {
            int index = compositeDecoder.nextIndex(serialDescriptor);
            // An index of -1 ends reading. Any index other than -1, 0 or 1 fails.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.readString(serialDescriptor, 0);
                // Bit 1 marks id as read and bit 2 marks the pin hash. The constructor gets the
                // mask, so it can tell absent fields apart.
                mask |= 1;
            } else {
                if (index != 1) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                // The previous pinHash is passed in, so a repeated field overwrites it.
                pinHash = (String) compositeDecoder.readNullable(serialDescriptor, 1, TextSerializer.INSTANCE, pinHash);
                mask |= 2;
            }
        }
        compositeDecoder.end(serialDescriptor);
        return new RemoteAccountProfile(mask, id, pinHash);
    }

    @Override
    public FieldDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        RemoteAccountProfile remoteAccountProfile = (RemoteAccountProfile) value;
        FieldDescriptor serialDescriptor = descriptor;
        StructureEncoder output = encoder.begin(serialDescriptor);
        String id = remoteAccountProfile.id;
        String pinHash = remoteAccountProfile.kidsPinHash;
        output.writeString(serialDescriptor, 0, id);
        // The optional pin hash is written only when set or when defaults are encoded
        if (output.shouldEncodeDefaults(serialDescriptor) || pinHash != null) {
            output.writeNullable(serialDescriptor, 1, TextSerializer.INSTANCE, pinHash);
        }
        output.end(serialDescriptor);
    }

    static {
        PluginDescriptorBuilder pluginDescriptorBuilder
                = new PluginDescriptorBuilder("com.norteren.doevstream.core.supabase.RemoteAccountProfile", INSTANCE, 2);
        // The element order fixes the indices: id is 0 and required, and kids_pin_hash is 1 and
        // optional.
        pluginDescriptorBuilder.addElement("id", false);
        pluginDescriptorBuilder.addElement("kids_pin_hash", true);
        descriptor = pluginDescriptorBuilder;
    }
}
