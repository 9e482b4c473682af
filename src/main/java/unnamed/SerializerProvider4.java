package unnamed;

/**
 * Always returns the same shared ModelSerializer.a instance.
 */
public final class SerializerProvider4 {
    public final SerializerProvider serializer() {
        return ModelSerializer.a;
    }
}
