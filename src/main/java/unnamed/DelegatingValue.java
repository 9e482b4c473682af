/*
 * Subclasses supply delegate(), and toString returns that object's string form.
 */
package unnamed;

public abstract class DelegatingValue {

  public abstract Object delegate();

  @Override
  public String toString() {
    return delegate().toString();
  }
}
