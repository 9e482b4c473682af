/*
 * Contract for a swipeable target: implementers report whether swiping is possible, map a fraction
 * and run an animation. isActive and isDismissible default to true.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SwipeTarget {
   default boolean isActive() {
      return true;
   }

   default boolean isDismissible() {
      return true;
   }

   boolean isSwipeable();

   float mapFraction(float value);

   Object animate(DispatchKind kind, SuspendFunction2 block, Continuation continuation);
}
