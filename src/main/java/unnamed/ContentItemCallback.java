/*
 * Adapts two Kotlin top-level UI functions to Function2, one instance per variant.
 */
package unnamed;

import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvTouchCardRowKt;
import kotlin.jvm.functions.Function2;

// Dispatches to one of two content item callbacks, chosen by variant.
public final class ContentItemCallback implements Function2 {
   public final byte variant;

   public ContentItemCallback(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Only variant 0 reaches onItemFocusChanged; any other value, e.g. 1, goes to touchCardKey,
      // which takes its arguments the other way round: index first, then item. A wrong argument
      // type fails with ClassCastException.
      switch (variant) {
         case 0:
            return TvHomeScreenKt.onItemFocusChanged((ContentItem) first, (Boolean) second);
         default:
            return TvTouchCardRowKt.touchCardKey((Integer) first, (ContentItem) second);
      }
   }
}
