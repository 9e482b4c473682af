/*
 * Pairs a getter and a setter Method, and describes itself only by the getter's signature.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPairAccessor extends MethodAccessor {

   public final Method getter;
   public final Method setter;

   public MethodPairAccessor(Method getter, Method setter) {
      super();
      this.getter = getter;
      this.setter = setter;
   }

   @Override
   public final String describe() {
      // Because the setter is left out, two accessors that share a getter describe identically.
      return MethodDescriptors.signatureOf(this.getter);
   }
}
