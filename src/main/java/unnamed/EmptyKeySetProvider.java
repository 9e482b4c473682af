/*
 * Shared KeySetProvider that reports no tracked, pending or skipped keys, returning one EmptySet
 * instance from each getter.
 */
package unnamed;

import java.util.Set;

public final class EmptyKeySetProvider extends KeySetProvider {

   public static final EmptyKeySetProvider INSTANCE = new EmptyKeySetProvider();


   @Override
   public final Set getTrackedKeys() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final Set getPendingKeys() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final Set getSkippedKeys() {
      return EmptySet.INSTANCE;
   }
}
