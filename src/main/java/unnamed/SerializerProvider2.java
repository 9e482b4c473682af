/*
 * Returns the ModelSerializer singleton as this type's kotlinx serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
   public final KSerializer serializer() {
      return ModelSerializer.INSTANCE;
   }
}
