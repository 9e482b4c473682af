/*
 * Walks either a slice of an object array or a single value, using the inherited index as a cursor
 * that moves both ways.
 */
package unnamed;

public final class ArrayOrSingleIterator extends IndexedListIterator {
    // 0 iterates over an array, 1 yields a single value once
    public final byte kind;
    public final Object value;

    /**
     * The array is stored in value and indexed directly by the cursor, so hasNext and hasPrevious
     * must keep it inside the array.
     */
    public ArrayOrSingleIterator(Object[] objArr, int i, int i2) {
        super(i, i2);
        this.kind = 0;
        this.value = objArr;
    }

    public ArrayOrSingleIterator(int i, Object obj) {
        super(i, 1);
        this.kind = (byte) 1;
        this.value = obj;
    }

    @Override
    public final Object next() {
        // next reads at the cursor and then advances, while previous steps back and then reads;
        // from index 2, next yields element 2, and previous then yields element 2 again.
        switch (this.kind) {
            case 0:
                if (hasNext()) {
                    return ((Object[]) this.value)[this.index++];
                }
                Errors.throwNoSuchElement();
                return null;
            default:
                if (hasNext()) {
                    this.index++;
                    return this.value;
                }
                Errors.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (hasPrevious()) {
                    return ((Object[]) this.value)[--this.index];
                }
                Errors.throwNoSuchElement();
                return null;
            default:
                if (hasPrevious()) {
                    this.index--;
                    return this.value;
                }
                Errors.throwNoSuchElement();
                return null;
        }
    }
}
