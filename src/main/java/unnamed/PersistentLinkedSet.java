/*
 * Immutable set that keeps insertion order. For each element, a persistent hash map stores a
 * LinkedValue holding its predecessor and successor, and first and last mark the two ends. append
 * and without leave the receiver untouched: they build new maps and return a new set, or this one
 * when nothing changes. Sentinel.INSTANCE stands for a missing neighbour, and iteration follows
 * the links from first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class PersistentLinkedSet extends AbstractPersistentSet
        implements PersistentCollection, Collection, ClosableIterator {

    public final Object first;
    public final Object last;
    /**
     * Keys are the elements, so the map's size is the set size and its key lookup answers
     * contains.
     */
    public final PersistentHashMap map;

    public PersistentLinkedSet(Object first, Object last, PersistentHashMap map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    /**
     * Adding an element that is already present returns this unchanged, so order reflects first
     * insertion.
     */
    public final PersistentLinkedSet append(Object element) {
        PersistentHashMap oldMap = this.map;
        if (oldMap.containsKey(element)) {
            return this;
        } else if (isEmpty()) {
            PersistentHashMap newMap = oldMap.put(element, new LinkedValue());
            return new PersistentLinkedSet(element, element, newMap);
        } else {
            // The old last entry is rewritten to point forward to the new element while keeping
            // its own predecessor. The new element records the old last as its predecessor.
            Object prev = this.last;
            Object lastEntry = oldMap.get(prev);
            Objects.requireNonNull(lastEntry);
            LinkedValue prevValue = (LinkedValue) lastEntry;
            PersistentHashMap newMap = oldMap.put(prev, new LinkedValue(prevValue.prev, element)).put(element, new LinkedValue(prev));
            return new PersistentLinkedSet(this.first, element, newMap);
        }
    }

    @Override
    public final Iterator iterator() {
        return new LinkedIterator(this.first, this.map);
    }

    public final PersistentLinkedSet without(Object element) {
        PersistentHashMap oldMap = this.map;
        LinkedValue linkedValue = (LinkedValue) oldMap.get(element);
        if (linkedValue == null) {
            return this;
        } else {
            Object prev = linkedValue.prev;
            Object next = linkedValue.next;
            HashTrieNode root = oldMap.root;
            // A null element hashes to 0 when addressing the trie.
            int hash = element != null ? element.hashCode() : 0;
            HashTrieNode removed = root.remove(hash, 0, element);
            PersistentHashMap removedMap;
            // An unchanged root means the key was not in the trie, so the old map is reused. A
            // null root means the map became empty.
            if (root == removed) {
                removedMap = oldMap;
            } else {
                removedMap = removed == null ? PersistentHashMap.EMPTY : new PersistentHashMap(removed, oldMap.size - 1);
            }
            PersistentHashMap newMap = removedMap;
            Sentinel sentinel = Sentinel.INSTANCE;
            // Relink the neighbours of the removed element
            if (prev != sentinel) {
                Object prevEntry = newMap.get(prev);
                Objects.requireNonNull(prevEntry);
                LinkedValue prevValue = (LinkedValue) prevEntry;
                newMap = newMap.put(prev, new LinkedValue(prevValue.prev, next));
            }
            if (next != sentinel) {
                Object nextEntry = newMap.get(next);
                Objects.requireNonNull(nextEntry);
                LinkedValue nextValue = (LinkedValue) nextEntry;
                newMap = newMap.put(next, new LinkedValue(prev, nextValue.next));
            }
            // Example: removing a from a, b, c gives prev = sentinel and next = b, so b loses its
            // back link and becomes first while last stays c. Removing the only element leaves
            // both ends as the sentinel, the same shape as EMPTY.
            Object newFirst = prev != sentinel ? this.first : next;
            Object newLast = next != sentinel ? this.last : prev;
            return new PersistentLinkedSet(newFirst, newLast, newMap);
        }
    }

    public static final PersistentLinkedSet EMPTY = new PersistentLinkedSet(
            Sentinel.INSTANCE,
            Sentinel.INSTANCE,
            PersistentHashMap.EMPTY
    );
}
