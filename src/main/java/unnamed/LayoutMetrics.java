/*
 * Supplies a density converter, a layout direction and a long constraints value.
 */
package unnamed;

public interface LayoutMetrics {
   DensityConverter getDensity();

   UiDirection getLayoutDirection();

   long getConstraints();
}
