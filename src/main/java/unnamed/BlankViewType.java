/*
 * Blank view type: view type 4, printed as ":blank".
 */
package unnamed;

public final class BlankViewType extends ViewTypeBase {
   @Override
   public final int getViewType() {
      return 4;
   }

   @Override
   public final String toString() {
      return ":blank";
   }
}
