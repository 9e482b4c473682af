/*
 * Priority is Priority.DEFAULT unless a subclass overrides it; toString gives the runtime class's
 * simple name.
 */
package unnamed;

public abstract class PrioritizedItem {
    public int getPriority() {
        return Priority.DEFAULT;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
