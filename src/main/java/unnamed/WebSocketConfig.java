/*
 * Holds the path builder, connection and defaults for a websocket setup. When the class loads, it
 * builds a shared key named "Websocket" from the class's runtime descriptor.
 */
package unnamed;

public final class WebSocketConfig {
   public static final SharedPlugin plugin = new SharedPlugin((byte)2);
   public static final ByteBufferPool key;
   public final PathBuilder pathBuilder;
   public final ConnectionHandle connection;
   public final SharedDefaults defaults;

   static {
      ClassMetadata classMetadata = Reflection.factory.createClass(WebSocketConfig.class);

      ReflectHandle type;
      try {
         // If no reflective handle can be obtained, the descriptor is built with a null type
         // instead of failing class initialization.
         type = Reflection.handleOf(WebSocketConfig.class);
      } catch (Throwable cause) {
         type = null;
      }

      ClassDescriptor descriptor = new ClassDescriptor(classMetadata, false, type);
      key = new ByteBufferPool("Websocket", descriptor);
   }

   public WebSocketConfig(PathBuilder pathBuilder, ConnectionHandle connection, SharedDefaults defaults) {
      super();
      this.pathBuilder = pathBuilder;
      this.connection = connection;
      this.defaults = defaults;
   }
}
