/*
 * Exposes Qualifiers.DEFAULT through a constant and a getter that returns that same constant.
 */
package unnamed;

public abstract class SharedQualifierHolder {
   public static final Qualifier SHARED_QUALIFIER = Qualifiers.DEFAULT;

   public static final Qualifier getSharedQualifier() {
      return SHARED_QUALIFIER;
   }
}
