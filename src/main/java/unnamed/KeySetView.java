/*
 * Presents the keys of a multimap's backing map as a set, where each key maps to a collection of
 * values. Lookups, size, hash and equality delegate to the map or its key set. Removing a key also
 * empties its value collection and lowers the owner's totalSize by the number of values removed.
 * Iteration walks the map's entries through KeySetIterator, which receives this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends BaseKeySet {
    public final MultimapBase owner;
    public final Map backingMap;
    
    public KeySetView(MultimapBase owner, Map backingMap) {
        this.owner = owner;
        // rejects a null map
        backingMap.getClass();
        this.backingMap = (Map) backingMap;
    }
    
    @Override
    public final void clear() {
        // Clearing goes through this view's own iterator rather than clearing backingMap directly.
        IteratorUtils.clear(this.iterator());
    }
    
    @Override
    public final boolean contains(Object key) {
        return this.backingMap.containsKey(key);
    }
    
    @Override
    public final boolean containsAll(Collection c) {
        return this.backingMap.keySet().containsAll(c);
    }
    
    @Override
    public final boolean equals(Object other) {
        return other == this || this.backingMap.keySet().equals(other);
    }
    
    @Override
    public final int hashCode() {
        return this.backingMap.keySet().hashCode();
    }
    
    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }
    
    @Override
    public final Iterator iterator() {
        Iterator entries = this.backingMap.entrySet().iterator();
        return new KeySetIterator(this, entries);
    }
    
    @Override
    public final boolean remove(Object key) {
        // The value collection is emptied before totalSize drops by its former size, so anyone
        // still holding it sees it empty. Example: a key with 3 values lowers totalSize by 3 and
        // returns true. An absent key, or one mapped to an empty collection, leaves totalSize
        // unchanged and returns false, although the empty entry is still removed.
        Collection values = (Collection) this.backingMap.remove(key);
        int removed;
        if (values != null) {
            removed = values.size();
            values.clear();
            MultimapBase multimap = this.owner;
            multimap.totalSize -= removed;
        } else {
            removed = 0;
        }
        return removed > 0;
    }
    
    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
