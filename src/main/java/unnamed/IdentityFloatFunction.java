/*
 * A float transform that returns its input unchanged, for example 0.5f gives 0.5f.
 */
package unnamed;

public final class IdentityFloatFunction implements FloatTransform {
   @Override
   public final float apply(float value) {
      return value;
   }
}
