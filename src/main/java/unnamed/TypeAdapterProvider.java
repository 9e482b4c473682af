/*
 * Looks up a ValueAdapter for a class and reports whether one exists.
 */
package unnamed;

public interface TypeAdapterProvider {
   ValueAdapter getAdapter(Class type);

   boolean hasAdapter(Class type);
}
