/*
 * Supplies a set typed for int arrays from ModifierExt.createEmptySet.
 */
package unnamed;

import java.util.Set;

public abstract class EmptySets {
    public static Set<int[]> emptyIntArraySet() {
        return ModifierExt.createEmptySet();
    }
}
