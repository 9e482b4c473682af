/*
 * Companion whose serializer() always returns the shared StateSerializerDescriptor instance.
 */
package unnamed;

public final class StateSerializerCompanion {
    public final o04 serializer() {
        return StateSerializerDescriptor.INSTANCE;
    }
}
