/*
 * Single-method interface that decides whether two ArrayLists count as equal; each implementation
 * supplies the rule.
 */
package unnamed;

import java.util.ArrayList;

public interface ListEqualityChecker {
    boolean areEqual(ArrayList arrayList, ArrayList arrayList2);
}
