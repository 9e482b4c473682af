/*
 * Returns the shared PayloadSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {

    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
