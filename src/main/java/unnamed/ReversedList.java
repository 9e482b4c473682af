/*
 * Immutable view showing another ImmutableList in reverse order. Index i maps to size-1-i in the
 * original, and reverse returns the original list itself.
 */
package unnamed;

public final class ReversedList extends ImmutableList {
    public final transient ImmutableList original;

    public ReversedList(ImmutableList original) {
        this.original = original;
    }

    @Override
    public boolean contains(Object object) {
        return this.original.contains(object);
    }

    @Override
    public ImmutableList reverse() {
        return this.original;
    }

    @Override
    public int size() {
        return this.original.size();
    }

    @Override
    public Object get(int i) {
        Checks.checkElementIndex(i, this.original.size());
        return this.original.get((this.original.size() - 1) - i);
    }

    @Override
    public int indexOf(Object object) {
        // First and last searches swap because the order is flipped. In the original [a, b, a],
        // the last a is at 2, which maps to 3-1-2 = 0, the first a of the reversed view.
        int lastIndexOf = this.original.lastIndexOf(object);
        if (lastIndexOf >= 0) {
            return (this.original.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        int indexOf = this.original.indexOf(object);
        if (indexOf >= 0) {
            return (this.original.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        Checks.checkPositionIndexes(i, i2, this.original.size());
        // Reversed range [i, i2) comes from original [size-i2, size-i), reversed again. With size
        // 5, subList(1, 3) takes original indexes 2 and 3 and yields them as 3, 2.
        return this.original.subList(this.original.size() - i2, this.original.size() - i).reverse();
    }
}
