/*
 * A RangeBase whose comparison steps are all no-ops. Each compare method returns this object
 * without reading its arguments, so a chain that reaches it keeps this result, and getSize reports
 * the size given at construction.
 */
package unnamed;

import java.util.Comparator;

public final class FixedSizeRange extends RangeBase {
    public final int size;

    public FixedSizeRange(int size) {
        this.size = size;
    }

    @Override
    public final RangeBase compareInt(int left, int right) {
        return this;
    }

    @Override
    public final RangeBase compareLong(long left, long right) {
        return this;
    }

    @Override
    public final RangeBase compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }

    @Override
    public final RangeBase compareTrueFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public final RangeBase compareFalseFirst(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
