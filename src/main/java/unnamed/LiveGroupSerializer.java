package unnamed;

public final class LiveGroupSerializer {
    /**
     * Always returns the shared singleton; no serializer is built per call.
     */
    public final SerializerProvider serializer() {
        LiveGroupSerializerImpl instance = LiveGroupSerializerImpl.INSTANCE;
        return instance;
    }
}
