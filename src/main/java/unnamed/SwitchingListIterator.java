/*
 * ListIterator that reads and writes the given List directly, with two cursor conventions chosen
 * by the variant byte. In variant 0 the cursor is the index of the last element returned, starting
 * at the given index minus one. In variant 1 it is the index of the next element to return. Every
 * method switches on the variant to apply the matching arithmetic, so both conventions report the
 * same nextIndex for the same start.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

// Variant 1 keeps the cursor on the next index; the other variants keep it one position behind.
public final class SwitchingListIterator implements ListIterator, ClosableIterator {
    public final byte $fallthroughOrdinal;
    public final List list;
    public int cursor;

    public SwitchingListIterator(List list, int cursor, byte variant) {
        this.$fallthroughOrdinal = variant;
        switch (variant) {
            case 1:
                this.list = list;
                this.cursor = cursor;
                return;
            default:
                this.list = list;
                this.cursor = cursor - 1;
                return;
        }

    }

    @Override
    public final boolean hasNext() {
        switch (this.$fallthroughOrdinal) {
            case 0:
                // Example: for a three-element list started at 0, variant 0 begins with cursor -1.
                // next() then returns indexes 0, 1 and 2, and hasNext turns false once the cursor
                // reaches 2.
                return this.cursor < this.list.size() - 1;
            default:
                return this.cursor < this.list.size();
        }
    }

    @Override
    public final Object next() {
        switch (this.$fallthroughOrdinal) {
            case 0:
                return this.list.get(++this.cursor);
            default:
                return this.list.get(this.cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.$fallthroughOrdinal) {
            case 0:
                return this.cursor + 1;
            default:
                return this.cursor;
        }
    }

    @Override
    public final void remove() {
        // Variant 0 removes the element at the cursor and steps back, so nextIndex drops by one.
        // Variant 1 removes index cursor - 1 and moves the cursor onto it.
        switch (this.$fallthroughOrdinal) {
            case 0:
                this.list.remove(this.cursor);
                --this.cursor;
                return;
            default:
                this.list.remove(--this.cursor);
                return;
        }

    }

    @Override
    public final boolean hasPrevious() {
        switch (this.$fallthroughOrdinal) {
            case 0:
                return this.cursor >= 0;
            default:
                return this.cursor > 0;
        }
    }

    @Override
    public final Object previous() {
        // Variant 0 returns the element at the cursor and then steps back; variant 1 steps back
        // first. Both return index nextIndex() - 1.
        switch (this.$fallthroughOrdinal) {
            case 0:
                return this.list.get(this.cursor--);
            default:
                return this.list.get(--this.cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.$fallthroughOrdinal) {
            case 0:
                return this.cursor;
            default:
                return this.cursor - 1;
        }
    }

    @Override
    public final void set(Object element) {
        // Both variants write index nextIndex() - 1.
        switch (this.$fallthroughOrdinal) {
            case 0:
                this.list.set(this.cursor, element);
                return;
            default:
                this.list.set(this.cursor - 1, element);
                return;
        }

    }

    @Override
    public final void add(Object element) {
        // Both variants insert at nextIndex() and move the cursor past the new element, so a
        // following next() returns the element that was next before the insert.
        switch (this.$fallthroughOrdinal) {
            case 0:
                this.list.add(++this.cursor, element);
                return;
            default:
                this.list.add(this.cursor, element);
                ++this.cursor;
                return;
        }

    }
}
