/*
 * Companion whose serializer() always returns the shared UrlSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerCompanion {
    public final KSerializer serializer() {
        return UrlSerializer.INSTANCE;
    }
}
