/*
 * Decides whether a lazy list can lay out items past its visible range in a given direction code,
 * and measures its single child. canScrollBeyond first rejects codes that do not match the list's
 * orientation. It then asks isForward which end of the visible range to test against the item
 * count. isForward maps codes 1, 2, 5 and 6 directly, and it resolves codes 3 and 4 through the
 * current layout direction.
 */
package unnamed;

public final class LazyListLayout extends Node implements LayoutMeasurer {
   public static final LazyListSaver Saver = new LazyListSaver();
   public FinalizeTask measureQueue;
   public Orientation orientation;
   public LazyItemProvider itemProvider;

   public final boolean canScrollBeyond(VisibleRange range, int direction) {
      // directions 5 and 6 only apply to a vertical list, 3 and 4 only to a horizontal one
      if (!ResourceResolver.matchesDirection(direction, 5) && !ResourceResolver.matchesDirection(direction, 6)) {
         if (!ResourceResolver.matchesDirection(direction, 3) && !ResourceResolver.matchesDirection(direction, 4)) {
            if (!ResourceResolver.matchesDirection(direction, 1) && !ResourceResolver.matchesDirection(direction, 2)) {
               // Codes outside 1 to 6 are reported as unsupported, and the answer is false.
               Diagnostics.fail("Lazy list does not support beyond bounds layout for the specified direction");
               return false;
            }
         } else if (this.orientation == Orientation.Vertical) {
            return false;
         }
      } else if (this.orientation == Orientation.Horizontal) {
         return false;
      }

      // Example with 10 items: moving forward with last visible index 8 gives 8 < 9, so true; at
      // index 9 it gives false. Moving backward is possible only while first > 0.
      if (this.isForward(direction) ? range.last < this.itemProvider.itemCount() - 1 : range.first > 0) {
         return true;
      }

      return false;
   }

   public final boolean isForward(int direction) {
      if (ResourceResolver.matchesDirection(direction, 1)) {
         return false;
      }

      if (ResourceResolver.matchesDirection(direction, 2)) {
         return true;
      }

      if (ResourceResolver.matchesDirection(direction, 5)) {
         return false;
      }

      if (ResourceResolver.matchesDirection(direction, 6)) {
         return true;
      }

      // For code 3, layout direction ordinal 0 means backward and ordinal 1 means forward. Code 4
      // uses the opposite mapping.
      if (ResourceResolver.matchesDirection(direction, 3)) {
         int ordinal = ComposableLambdas.layoutOf(this).direction.ordinal();
         if (ordinal == 0) {
            return false;
         }

         if (ordinal == 1) {
            return true;
         }

         Diagnostics.unreachable();
      } else if (ResourceResolver.matchesDirection(direction, 4)) {
         int ordinal = ComposableLambdas.layoutOf(this).direction.ordinal();
         if (ordinal == 0) {
            return true;
         }

         if (ordinal == 1) {
            return false;
         }

         Diagnostics.unreachable();
      } else {
         Diagnostics.fail("Lazy list does not support beyond bounds layout for the specified direction");
      }

      return false;
   }

   @Override
   public final LayoutHost measure(Disposable2 scope, xv4 measurable, long constraints) {
      // The child is measured with the constraints unchanged, and its width and height become this
      // node's size. A PlacementBlock wrapping the child handles placement, and an empty map is
      // passed as the third argument.
      Placeable placeable = measurable.w(constraints);
      int width = placeable.width;
      int height = placeable.height;
      PlacementBlock block = new PlacementBlock(placeable, (byte) 4);
      return scope.layout(width, height, Maps.EMPTY, block);
   }
}
