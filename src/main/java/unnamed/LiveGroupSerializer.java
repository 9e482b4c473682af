/*
 * Returns the shared LiveGroupSerializerImpl instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class LiveGroupSerializer {
    public final KSerializer serializer() {
        LiveGroupSerializerImpl instance = LiveGroupSerializerImpl.INSTANCE;
        return instance;
    }
}
