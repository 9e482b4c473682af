package unnamed;

public final class ModelSerializerCompanion {
    /**
     * Always returns the shared UrlSerializer.INSTANCE, not a new serializer.
     */
    public final o04 serializer() {
        return UrlSerializer.INSTANCE;
    }
}
