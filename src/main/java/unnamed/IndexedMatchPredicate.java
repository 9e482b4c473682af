/*
 * Compares two lists by asking the differ to apply one element at the stored index.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedMatchPredicate implements ListEqualityChecker {
    public final ListDiffer differ;
    public final int index;

    public IndexedMatchPredicate(ListDiffer listDiffer, int i) {
        this.differ = listDiffer;
        this.index = i;
    }

    @Override
    public final boolean areEqual(ArrayList newList, ArrayList originalList) {
        ListDiffer listDiffer = this.differ;
        int index = this.index;
        // Because of short-circuiting, pop() runs only for a negative index with a non-null
        // current; when it returns true the lists count as unequal and applyAt is not called.
        if (listDiffer.current != null && index < 0 && listDiffer.current.getNested().pop()) {
            return false;
        }
        return listDiffer.applyAt(newList, originalList, index, 1);
    }
}
