/*
 * Presents the keys of an ArrayMap as a live Collection that copies nothing: lookups, size and
 * removals go straight to the map through indexOfKey, keyAt, removeAt and count, so changes made
 * through the view show up in the map and the other way round. Adding always throws
 * UnsupportedOperationException. Iteration is handed to a KeyIterator over the same map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapKeysView implements Collection {
    public final ArrayMap map;

    public ArrayMapKeysView(ArrayMap map) {
        this.map = map;
    }

    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object element) {
        // indexOfKey returns a non-negative index for a present key and a negative one on a miss.
        return this.map.indexOfKey(element) >= 0;
    }

    public final boolean containsAll(Collection elements) {
        Iterator iterator = ((Iterable)elements).iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }

        return true;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new KeyIterator(this.map, (byte)1);
    }

    public final boolean remove(Object element) {
        MapStore map = this.map;
        int index = map.indexOfKey(element);

        if (index >= 0) {
            map.removeAt(index);
            return true;
        }

        return false;
    }

    public final boolean removeAll(Collection elements) {
        MapStore map = this.map;
        int n = map.count;
        boolean changed = false;
        int i = 0;

        // After removeAt(i) the next key shifts down into slot i, so n shrinks and i is stepped
        // back to check that slot again. Example: keys [a, b, c], removing {a, b}: at i=0 a goes,
        // i returns to 0 and b goes, then c is kept.
        while (i < n) {
            if (elements.contains(map.keyAt(i))) {
                map.removeAt(i);
                n -= 1;
                --i;
                changed = true;
            }
            i += 1;
        }

        return changed;
    }

    public final boolean retainAll(Collection elements) {
        MapStore map = this.map;
        int n = map.count;
        boolean changed = false;
        int i = 0;

        while (i < n) {
            // Uses the same shift-and-recheck loop as removeAll, but drops the keys that the
            // argument does not contain.
            if (!elements.contains(map.keyAt(i))) {
                map.removeAt(i);

                n -= 1;
                --i;
                changed = true;
            }

            i += 1;
        }

        return changed;
    }

    public final int size() {
        return this.map.count;
    }

    public final Object[] toArray(Object[] array) {
        MapStore map = this.map;
        int n = map.count;
        Object[] objects;
        int i;

        objects = array;

        // A too-small array is replaced by a new one with the same component type and exactly n
        // slots.
        if (objects.length < n) {
            Class componentType = objects.getClass().getComponentType();
            objects = (Object[]) Array.newInstance(componentType, n);
        }

        i = 0;

        while (i < n) {
            objects[i] = map.keyAt(i);
            i += 1;
        }

        // When the caller's array is longer than n, the slot right after the last key is set to
        // null to mark the end.
        if (objects.length > n) {
            objects[n] = null;
        }

        return objects;
    }

    public final Object[] toArray() {
        MapStore map = this.map;
        int n = map.count;

        Object[] objects = new Object[n];

        int i = 0;

        while (i < n) {
            objects[i] = map.keyAt(i);
            i += 1;
        }

        return objects;
    }
}
