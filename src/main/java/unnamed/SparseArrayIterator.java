/*
 * Gives fail-fast iteration over an ArrayBackedSet's element array from position 0 to size - 1. It
 * saves the set's modCount at creation and calls Assertions.fail if the set changes outside this
 * iterator. A nextIndex of -1 means iteration is done. remove deletes the last returned element
 * through the set and then steps nextIndex back by one.
 */
package unnamed;

import java.util.Iterator;

public final class SparseArrayIterator implements Iterator {
    public final ArrayBackedSet owner;
    public int modCount;
    public int nextIndex;
    public int lastReturned;

    public SparseArrayIterator(ArrayBackedSet arrayBackedSet) {
        this.owner = arrayBackedSet;
        this.modCount = arrayBackedSet.modCount;
        // An empty set starts the iterator already exhausted.
        this.nextIndex = arrayBackedSet.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        ArrayBackedSet arrayBackedSet = this.owner;
        if (arrayBackedSet.modCount != this.modCount) {
            Assertions.fail();
            return null;
        } else if (hasNext()) {
            int i = this.nextIndex;
            this.lastReturned = i;
            Object element = arrayBackedSet.getElements()[i];
            int next = this.nextIndex + 1;
            // For example, with size 3, returning index 2 makes next 3, which is at least 3, so
            // nextIndex becomes -1.
            this.nextIndex = next >= arrayBackedSet.size ? -1 : next;
            return element;
        } else {
            Errors.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        ArrayBackedSet arrayBackedSet = this.owner;
        if (arrayBackedSet.modCount != this.modCount) {
            Assertions.fail();
            return;
        }
        // remove needs a preceding next, and resetting lastReturned to -1 makes a second remove in
        // a row fail this check.
        StateUtils.checkState(this.lastReturned >= 0, "no calls to next() since the last call to remove()");
        // Keep the expected count in step with the modification made by remove().
        this.modCount += 32;
        int i = this.lastReturned;
        arrayBackedSet.remove(arrayBackedSet.getElements()[i]);
        this.nextIndex--;
        this.lastReturned = -1;
    }
}
