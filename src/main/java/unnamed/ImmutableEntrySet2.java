/*
 * Presents an immutable map's entries as a set backed by a prebuilt entry list. Iteration, the
 * list view and array copies go to the list, while membership and size are answered by the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet2 extends IndexedSetBase {
    public final transient ImmutableEntryList entries;
    public final transient ImmutableMap map;

    public ImmutableEntrySet2(ImmutableMap immutableMap, ImmutableEntryList immutableEntryList) {
        this.map = immutableMap;
        this.entries = immutableEntryList;
    }

    @Override
    public ListView asList() {
        return this.entries;
    }

    @Override
    public int copyInto(Object[] objArr, int i) {
        return this.entries.copyInto(objArr, i);
    }

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // Membership is a key lookup followed by equals on the value. Any object that is not a
        // Map.Entry never matches, and neither does an entry whose map value is null.
        Object value = this.map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public Iterator iterator() {
        return listIterator();
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public ImmutableListIterator listIterator() {
        return this.entries.listIterator(0);
    }

    @Override
    public int size() {
        // Size comes from the map rather than the list, so the two are expected to hold the same
        // entries.
        return this.map.size();
    }
}
