/*
 * Asks the system to keep its gestures off the whole view by excluding one rectangle from the
 * origin to width by height.
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionHelper extends GestureHelperBase {
   @Override
   public final void applyExclusionRects(ScrollAwareView v, int width, int height) {
      v.setSystemGestureExclusionRects(AwaitFetch.arrayListOf(new Rect[]{new Rect(0, 0, width, height)}));
   }

   public GestureExclusionHelper(byte kind) {
      super(kind);
   }
}
