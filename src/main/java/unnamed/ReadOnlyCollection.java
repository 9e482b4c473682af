/*
 * Exposes a default ElementSet through the Collection interface. Lookups, single-element changes,
 * clearing and bulk removal or retention all go straight to the set, while bulk adding and
 * predicate removal are refused with UnsupportedOperationException. Iteration goes through an
 * ElementSetView, and array copies go through AuthClients helpers.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ReadOnlyCollection implements Collection, ClosableIterator {
    public final ElementSet backingMap;

    public ReadOnlyCollection() {
        // The backing set comes from ChannelDefaults.createDefault, not from the caller.
        this.backingMap = ChannelDefaults.createDefault();
    }

    @Override
    public final boolean add(Object element) {
        // Single adds reach the backing set, so the collection can grow even though addAll is
        // refused.
        return this.backingMap.add(element);
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object value) {
        return this.backingMap.contains(value);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Returns true for an empty argument, and stops at the first element missing from the set.
        for (Object element : collection) {
            if (!this.backingMap.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        // Reads the set's size field directly, as size() does.
        return this.backingMap.size == 0;
    }

    @Override
    public final Iterator iterator() {
        // A new ElementSetView wraps the backing set on each call.
        return new ElementSetView(this.backingMap).iterator();
    }

    @Override
    public final boolean remove(Object element) {
        return this.backingMap.remove(element);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.backingMap.removeAll(collection);
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        // Refused, even though remove, removeAll and retainAll are delegated.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.backingMap.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }

    @Override
    public final Object[] toArray() {
        // Both array forms pass this collection to AuthClients helpers.
        return AuthClients.copyToArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return AuthClients.copyIntoArray(this, array);
    }
}
