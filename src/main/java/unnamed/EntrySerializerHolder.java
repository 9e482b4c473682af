/*
 * Hands out the shared EntrySerializer instance as this type's serializer.
 */
package unnamed;

public final class EntrySerializerHolder {
    public final SerializerProvider serializer() {
        return EntrySerializer.INSTANCE;
    }
}
