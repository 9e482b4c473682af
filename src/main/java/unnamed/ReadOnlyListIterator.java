/*
 * Read-only ListIterator over an IndexedList that reads elements by index; add and set throw
 * UnsupportedOperationException. cursor is the index that next() reads. next reads and then
 * increments, while previous decrements and then reads, so alternating the two returns the same
 * element. size is fixed at construction and bounds hasNext.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator {
    public final IndexedList list;
    public int cursor;
    public final int size;

    public ReadOnlyListIterator(IndexedList list, int index) {
        super((byte) 1);
        this.list = list;
        int size = list.size();
        this.size = size;
        // index may equal size, which puts the cursor past the last element; for size 3, values 0
        // to 3 are accepted.
        if (index < 0 || index > size) {
            Guards.throwIndexOutOfBounds(Messages.indexOutOfRange(index, size, "index"));
            throw null;
        }
        this.cursor = index;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Errors.throwNoSuchElement();
            return null;
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            Errors.throwNoSuchElement();
            return null;
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
