/*
 * Thread-local whose per-thread starting value depends on kind. It is a new Random for 0,
 * Boolean.FALSE for 1, and the boxed long 0 for any other kind.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalDefaults extends ThreadLocal {
   public final byte kind;

   public ThreadLocalDefaults(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object initialValue() {
      switch (this.kind) {
         case 0:
            // Each thread builds its own Random on its first get.
            return new Random();
         case 1:
            return Boolean.FALSE;
         default:
            return 0L;
      }
   }
}
