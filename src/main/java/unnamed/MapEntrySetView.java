/*
 * Gives a read-only entry-set view over an ImmutableMap. Membership, size and hash code are
 * answered straight from the map, and iteration goes through a list form built by EntrySetList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends ReadOnlySet {
    public final ImmutableMap map;

    public MapEntrySetView(ImmutableMap map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        // An entry counts as present only when its key maps to a non-null value equal to the
        // entry's value. Anything that is not a Map.Entry returns false.
        if (element instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) element;
            Object obj = this.map.get(entry.getKey());
            if (obj != null && obj.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ParsingUtilsKt.sumHashCodes(this.map.entrySet());
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ReadOnlyList createAsList() {
        return new EntrySetList(this);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
