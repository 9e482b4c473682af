/*
 * Single-method abstraction that supplies a value on demand through get().
 */
package unnamed;

public interface ValueProvider {
   Object get();
}
