/*
 * Converts device records to and from a structured encoding with eight named elements at fixed
 * indices 0 to 7. deserialize reads elements in whatever order the decoder gives them and records
 * which ones arrived in a bit mask. That mask goes to the record's constructor along with the
 * values. serialize always writes user_id and device_id, and writes the other elements only when
 * they are non-null or the encoder asks for defaults.
 */
package unnamed;

public final class RemoteDeviceSerializer implements KSerializerLike {
    public static final RemoteDeviceSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        RemoteDeviceSerializer remoteDeviceSerializer = new RemoteDeviceSerializer();
        INSTANCE = remoteDeviceSerializer;
        // The 8 is the element count. It must match the eight addElement calls and the indices
        // used in both directions. The boolean is false only for user_id and device_id, the two
        // elements handled as plain strings.
        PluginDescriptorBuilder pluginDescriptorBuilder = new PluginDescriptorBuilder("com.norteren.doevstream.core.supabase.RemoteDevice", remoteDeviceSerializer, 8);
        pluginDescriptorBuilder.addElement("id", true);
        pluginDescriptorBuilder.addElement("user_id", false);
        pluginDescriptorBuilder.addElement("device_id", false);
        pluginDescriptorBuilder.addElement("device_name", true);
        pluginDescriptorBuilder.addElement("platform", true);
        pluginDescriptorBuilder.addElement("app_version", true);
        pluginDescriptorBuilder.addElement("created_at", true);
        pluginDescriptorBuilder.addElement("last_seen", true);
        descriptor = pluginDescriptorBuilder;
    }

    @Override
    public final SerializerProvider[] childSerializers() {
        TextSerializer stringSerializer = TextSerializer.INSTANCE;
        return new SerializerProvider[]{BaseCallbacks.nullable(stringSerializer), stringSerializer, stringSerializer, BaseCallbacks.nullable(stringSerializer), BaseCallbacks.nullable(stringSerializer), BaseCallbacks.nullable(stringSerializer), BaseCallbacks.nullable(stringSerializer), BaseCallbacks.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String userId = null;
        String deviceId = null;
        String deviceName = null;
        String platform = null;
        String appVersion = null;
        String createdAt = null;
        String lastSeen = null;
        String id = null;
        // one bit per element that was present in the input
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 marks the end of the structure.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The value read so far is passed in along with the element.
                    id = (String) compositeDecoder.decodeNullableElement(serialDescriptor, 0, TextSerializer.INSTANCE, id);
                    // Bit n is set for index n. For example, input with only user_id and device_id
                    // gives 2 | 4 = 6.
                    mask |= 1;
                    continue;
                case 1:
                    userId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    deviceId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    deviceName = (String) compositeDecoder.decodeNullableElement(serialDescriptor, 3, TextSerializer.INSTANCE, deviceName);
                    mask |= 8;
                    continue;
                case 4:
                    platform = (String) compositeDecoder.decodeNullableElement(serialDescriptor, 4, TextSerializer.INSTANCE, platform);
                    mask |= 16;
                    continue;
                case 5:
                    appVersion = (String) compositeDecoder.decodeNullableElement(serialDescriptor, 5, TextSerializer.INSTANCE, appVersion);
                    mask |= 32;
                    continue;
                case 6:
                    createdAt = (String) compositeDecoder.decodeNullableElement(serialDescriptor, 6, TextSerializer.INSTANCE, createdAt);
                    mask |= 64;
                    continue;
                case 7:
                    lastSeen = (String) compositeDecoder.decodeNullableElement(serialDescriptor, 7, TextSerializer.INSTANCE, lastSeen);
                    mask |= 128;
                    continue;
                default:
                    // Any index outside 0 to 7 goes to throwUnknownIndex.
                    SerializationUtil.throwUnknownIndex(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Absent elements stay null here, and their bits stay clear in the mask.
        return new RemoteDevice(mask, id, userId, deviceId, deviceName, platform, appVersion, createdAt, lastSeen);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        RemoteDevice remoteDevice = (RemoteDevice) obj;
        // A null record throws here, before the structure is begun.
        remoteDevice.getClass();
        String id = remoteDevice.id;
        String deviceName = remoteDevice.deviceName;
        String platform = remoteDevice.platform;
        String appVersion = remoteDevice.appVersion;
        String createdAt = remoteDevice.createdAt;
        String lastSeen = remoteDevice.lastSeen;
        TypeDescriptor serialDescriptor = descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // A null optional element is left out unless shouldEncodeDefaults is true.
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || id != null) {
            compositeEncoder.encodeNullableElement(serialDescriptor, 0, TextSerializer.INSTANCE, id);
        }
        String userId = remoteDevice.userId;
        compositeEncoder.encodeStringElement(serialDescriptor, 1, userId);
        String deviceId = remoteDevice.deviceId;
        compositeEncoder.encodeStringElement(serialDescriptor, 2, deviceId);
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || deviceName != null) {
            compositeEncoder.encodeNullableElement(serialDescriptor, 3, TextSerializer.INSTANCE, deviceName);
        }
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || platform != null) {
            compositeEncoder.encodeNullableElement(serialDescriptor, 4, TextSerializer.INSTANCE, platform);
        }
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || appVersion != null) {
            compositeEncoder.encodeNullableElement(serialDescriptor, 5, TextSerializer.INSTANCE, appVersion);
        }
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || createdAt != null) {
            compositeEncoder.encodeNullableElement(serialDescriptor, 6, TextSerializer.INSTANCE, createdAt);
        }
        if (compositeEncoder.shouldEncodeDefaults(serialDescriptor) || lastSeen != null) {
            compositeEncoder.encodeNullableElement(serialDescriptor, 7, TextSerializer.INSTANCE, lastSeen);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
