/*
 * Returns the one shared serializer held in ModelSerializer.a.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return ModelSerializer.a;
    }
}
