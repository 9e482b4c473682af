/*
 * Presents a PackedMap's entries as a read-only indexed list, building each immutable entry on
 * demand from the map's flat key/value array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntrySet extends IndexedReadOnlyList {
    public final PackedMap source;

    public ImmutableEntrySet(PackedMap map) {
        this.source = map;
    }

    @Override
    public final Object get(int i) {
        StateUtils.checkElementIndex(i, this.source.size);
        Object[] entries = this.source.entries;
        // Pairs are stored flat, so entry i occupies slots 2i and 2i+1. When swapped is set, the
        // value comes first: i = 3 reads the key from slot 7 and the value from slot 6.
        int i2 = i * 2;
        boolean swapped = this.source.swapped;
        Object key = Objects.requireNonNull(entries[swapped ? i2 + 1 : i2]);
        Object value = Objects.requireNonNull(entries[swapped ? i2 : i2 + 1]);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
