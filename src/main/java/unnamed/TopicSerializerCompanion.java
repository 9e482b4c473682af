package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion whose serializer() always returns RemoteAccountProfileSerializer.INSTANCE for
 * RemoteAccountProfile values.
 */
public final class TopicSerializerCompanion {
    public final KSerializer<RemoteAccountProfile> serializer() {
        return RemoteAccountProfileSerializer.INSTANCE;
    }
}
