/*
 * Presents the elements array of an ArrayBackedSet as an indexed sequence: its length is the set's
 * size when the view is built, and removals are passed back to the set.
 */
package unnamed;

public final class ArrayBackedList extends IndexedIterator {
    public final ArrayBackedSet owner;

    public ArrayBackedList(ArrayBackedSet owner) {
        super(owner.size);
        this.owner = owner;
    }

    @Override
    public final Object get(int index) {
        return this.owner.elements[index];
    }

    @Override
    public final void removeAt(int index) {
        this.owner.removeAt(index);
    }
}
