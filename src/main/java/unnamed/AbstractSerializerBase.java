/*
 * Gives subclasses a no-argument constructor that passes null for three parent arguments and flags
 * of zero.
 */
package unnamed;

public abstract class AbstractSerializerBase extends SerializerBase {
   public static final int NONE = 0;
   public static final int DEFAULT_FLAGS = NONE;

   protected AbstractSerializerBase() {
      super(null, null, null, DEFAULT_FLAGS);
   }
}
