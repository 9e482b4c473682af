package unnamed;

public final class TopicSerializerCompanion {
    /**
     * Always returns the shared RemoteAccountProfileSerializer.INSTANCE, not a new serializer.
     */
    public final o04 serializer() {
        return RemoteAccountProfileSerializer.INSTANCE;
    }
}
