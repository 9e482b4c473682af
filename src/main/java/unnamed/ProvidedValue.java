/*
 * Holds one provided value with its binding, key, factory and flags. getValue returns the stored
 * value only for non-deferred providers.
 */
package unnamed;

public final class ProvidedValue {
  public final Binding binding;
  public final boolean deferred;
  public final ValueKey key;
  public final Lambda1 factory;
  public final boolean optional;
  public final Object value; // for non-deferred providers
  /**
   * Starts true for every instance and is the only field that can change.
   */
  public boolean ready;

  public ProvidedValue(Binding binding, Object value, boolean deferred, ValueKey key, Lambda1 factory, boolean optional) {
    this.binding = binding;
    this.deferred = deferred;
    this.key = key;
    this.factory = factory;
    this.optional = optional;
    this.value = value;
    this.ready = true;
  }

  /**
   * Deferred providers give null whatever value holds. A non-deferred provider with a null value
   * reports the error and fails the assertion, and returns null only if those calls return.
   */
  public final Object getValue() {
    if (this.deferred) {
      return null;
    } else {
      Object value = this.value;
      if (value != null) {
        return value;
      } else {
        ErrorLog.report("Unexpected form of a provided value");
        Assertions.fail();
        return null;
      }
    }
  }
}
