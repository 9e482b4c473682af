/*
 * Supplies the shared TypeSerializer instance as this type's serializer.
 */
package unnamed;

public final class TypeSerializerHolder {
    public final SerializerProvider serializer() {
        return TypeSerializer.INSTANCE;
    }
}
