package unnamed;

public final class SerializerProvider3 {

    /**
     * Always returns the shared PayloadSerializer.INSTANCE.
     */
    public final SerializerProvider serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
