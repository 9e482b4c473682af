/*
 * Pairs two callbacks that supply a scroll position and its maximum. toString calls both each time
 * it is used and always reports reverseScrolling=false.
 */
package unnamed;

public final class ScrollAxisRange {
   public final Callback value;
   public final Callback maxValue;

   public ScrollAxisRange(Callback value, Callback maxValue) {
      this.value = value;
      this.maxValue = maxValue;
   }

   @Override
   public final String toString() {
      Object currentValue = this.value.invoke();
      Object currentMaxValue = this.maxValue.invoke();
      return "ScrollAxisRange(value=" + currentValue + ", maxValue=" + currentMaxValue + ", reverseScrolling=false)";
   }
}
