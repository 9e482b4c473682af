/*
 * A collection view over all values of a map whose entries are themselves collections. Its size is
 * the map's running total, membership goes to containsValue, and iteration and array copying walk
 * each inner collection in turn.
 */
package unnamed;

import java.util.Iterator;

public final class MapEntryCollection extends AbstractEntryCollection
{
    public final transient MapBacking map;

    public MapEntryCollection(final MapBacking map) {
        this.map = map;
    }

    @Override
    public int copyIntoArray(final Object[] array, int offset) {
        // Each inner collection copies its elements and returns the next free index, which becomes
        // the offset for the next one. For example, collections of 2 and 3 elements starting at 0
        // end at 5.
        final Iterator iterator = this.map.backingMap.valueCollection().entryIterator();
        while (iterator.hasNext()) {
            offset = ((AbstractEntryCollection)iterator.next()).copyIntoArray(array, offset);
        }
        return offset;
    }

    @Override
    public boolean contains(final Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public Iterator iterator() {
        return entryIterator();
    }

    @Override
    public EntryIterator entryIterator() {
        return new MapEntryIterator(this.map);
    }

    @Override
    public int size() {
        return this.map.totalSize;
    }
}
