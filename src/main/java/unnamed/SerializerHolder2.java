package unnamed;

public final class SerializerHolder2 {
    /**
     * Always returns the single RemoteDeviceSerializer instance; nothing new is built.
     */
    public final SerializerProvider serializer() {
        return RemoteDeviceSerializer.INSTANCE;
    }

}
