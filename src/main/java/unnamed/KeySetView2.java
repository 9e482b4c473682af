/*
 * Set view of an IndexedMap's keys. Lookups and removals go straight to the backing map, so
 * removing a key drops its whole entry, while add and addAll throw UnsupportedOperationException.
 * Keys are reached by position through keyAt, indexOfKey and removeAt, and size comes from the
 * map's size field. equals and hashCode follow the java.util.Set contract, so this view equals any
 * other Set holding the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView2 implements Set {
    public final IndexedMap backingMap;

    public KeySetView2(IndexedMap backingMap) {
        this.backingMap = backingMap;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        // Clears the whole map, values included.
        this.backingMap.clear();
    }

    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.backingMap.containsAllKeys(collection);
    }

    public final boolean equals(Object obj) {
        IndexedMap indexedMap = this.backingMap;
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Equal sizes plus containing every key of the other set means equal; a
                    // NullPointerException or ClassCastException from the lookup counts as
                    // unequal.
                    return indexedMap.size == set.size() && indexedMap.containsAllKeys(set);
                } catch (NullPointerException ignored) {
                    return false;
                } catch (ClassCastException ignored) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        IndexedMap indexedMap = this.backingMap;
        int i = 0;
        // Sums the key hashes, with null counting as 0, as Set.hashCode requires, so the order of
        // the walk does not matter.
        for (int n = indexedMap.size - 1; n >= 0; n--) {
            Object f = indexedMap.keyAt(n);
            i += f == null ? 0 : f.hashCode();
        }
        return i;
    }

    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public final Iterator iterator() {
        return new IndexedMapIterator(this.backingMap, (byte) 0);
    }

    public final boolean remove(Object obj) {
        IndexedMap indexedMap = this.backingMap;
        int d = indexedMap.indexOfKey(obj);
        if (d >= 0) {
            indexedMap.removeAt(d);
            return true;
        }
        return false;
    }

    public final boolean removeAll(Collection collection) {
        return this.backingMap.removeAllKeys(collection);
    }

    public final boolean retainAll(Collection collection) {
        IndexedMap indexedMap = this.backingMap;
        int i = indexedMap.size;
        // Walking downward keeps the positions still to check valid if removeAt shifts later
        // entries down.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(indexedMap.keyAt(i2))) {
                indexedMap.removeAt(i2);
            }
        }
        // Returns true only when at least one key was removed, found by comparing the size before
        // and after.
        return i != indexedMap.size;
    }

    public final int size() {
        return this.backingMap.size;
    }

    public final Object[] toArray(Object[] objArr) {
        IndexedMap indexedMap = this.backingMap;
        int i = indexedMap.size;
        if (objArr.length < i) {
            // An array that is too small is replaced by a new one of the same component type and
            // exact size.
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = indexedMap.keyAt(i2);
        }
        if (objArr.length > i) {
            // A larger array gets null just after the last key: 3 keys copied into an array of
            // length 5 set index 3 to null and leave index 4 alone.
            objArr[i] = null;
        }
        return objArr;
    }

    public final Object[] toArray() {
        IndexedMap indexedMap = this.backingMap;
        int i = indexedMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = indexedMap.keyAt(i2);
        }
        return objArr;
    }
}
