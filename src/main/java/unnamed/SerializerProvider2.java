package unnamed;

public final class SerializerProvider2 {
   /**
    * Returns the same ModelSerializer.INSTANCE on every call; nothing is built here.
    */
   public final SerializerProvider serializer() {
      return ModelSerializer.INSTANCE;
   }
}
