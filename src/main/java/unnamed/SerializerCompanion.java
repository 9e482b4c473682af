/*
 * Supplies the KSerializer for this type by returning the StreamRequestKey singleton.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return StreamRequestKey.INSTANCE;
    }
}
