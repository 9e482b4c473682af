/*
 * Hands out the shared RemoteDeviceSerializer instance as a kotlinx KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
    public final KSerializer serializer() {
        return RemoteDeviceSerializer.INSTANCE;
    }

}
