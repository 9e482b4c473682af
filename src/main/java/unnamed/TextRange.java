/*
 * Wraps a long whose two 32-bit halves hold the start and end indices, with static helpers that
 * take the raw long so callers can work without an object; the instance methods delegate to them.
 */
package unnamed;

// A packed range: start in the high 32 bits, end in the low 32 bits.
public final class TextRange {
    public static final int DEFAULT_INDEX;
    public static final long Zero;
    public final long packed;

    static {
        DEFAULT_INDEX = 0;
        Zero = ur2.i(0, 0);
    }

    public TextRange(long packed) {
        this.packed = packed;
    }

    /**
     * Returns false for null or for any object that is not a TextRange, so equals never throws.
     */
    public static boolean equalsPacked(long value, Object object) {
        if (!(object instanceof TextRange)) {
            return false;
        }
        return value == ((TextRange) object).packed;
    }

    public static final boolean equals_impl0(long value, long other) {
        return value == other;
    }

    /**
     * True when both halves are equal, such as start 4 and end 4.
     */
    public static final boolean isCollapsed_impl(long value) {
        return (int) (value >> 32) == (int) (value & 0xFFFFFFFFL);
    }

    /**
     * The length does not depend on order: start 5 and end 2 give max 5 minus min 2, so 3.
     */
    public static final int getLength_impl(long value) {
        return TextRange.getMax_impl(value) - TextRange.getMin_impl(value);
    }

    public static final int getMax_impl(long value) {
        return Math.max((int) (value >> 32), (int) (value & 0xFFFFFFFFL));
    }

    public static final int getMin_impl(long value) {
        return Math.min((int) (value >> 32), (int) (value & 0xFFFFFFFFL));
    }

    /**
     * True only when start exceeds end, so a collapsed range is never reversed.
     */
    public static final boolean isReversed_impl(long value) {
        return (int) (value >> 32) > (int) (value & 0xFFFFFFFFL);
    }

    public static String toString_impl(long value) {
        return pg2.j((int) (value >> 32), "TextRange(", ", ", (int) (value & 0xFFFFFFFFL), ")");
    }

    @Override
    public final boolean equals(Object object) {
        return TextRange.equalsPacked(this.packed, object);
    }

    @Override
    public final int hashCode() {
        // Hashes the same packed long that equals compares, which keeps the two consistent.
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return TextRange.toString_impl(this.packed);
    }
}
