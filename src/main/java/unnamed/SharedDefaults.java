/*
 * Holds two mutable Defaults5 references, both set to Defaults5.DEFAULT by the constructor.
 */
package unnamed;

public final class SharedDefaults {
   public Defaults5 primary;
   public Defaults5 secondary;

   static {
      SharedDefaults instance = new SharedDefaults();
      instance.secondary = instance.primary = Defaults5.DEFAULT;
   }

   public SharedDefaults() {
      Defaults5 initial = Defaults5.DEFAULT;
      this.secondary = this.primary = Defaults5.DEFAULT;
   }
}
