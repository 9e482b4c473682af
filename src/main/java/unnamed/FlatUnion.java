/*
 * Builds a new list from the given parts. Plain parts are added as they are; for a FlatUnion part
 * its items are added through ListUtils2.addAll instead of the part itself. The caller's list is
 * not kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Union of several parts; nested unions are flattened into a single list.
 */
public final class FlatUnion extends UnionPart implements ListSource {

    public final ArrayList items;

    @Override
    public final List items() {
        return this.items;
    }

    public FlatUnion(List sources) {
        ArrayList arr = new ArrayList();
        for (UnionPart source : (List<UnionPart>) sources) {
            if (!(source instanceof FlatUnion)) {
                arr.add(source);
            } else {
                List items = ((ListSource) source).items();
                ListUtils2.addAll(items, arr);
            }
        }
        this.items = arr;
    }
}
