package unnamed;

public final class SerializerCompanion {
    /**
     * Returns ModelSerializer.INSTANCE instead of creating a new serializer per call.
     */
    public final SerializerProvider serializer() {
        return ModelSerializer.INSTANCE;
    }
}
