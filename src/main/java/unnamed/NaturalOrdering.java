/*
 * Comparator with two shared instances, natural and reverseNatural, told apart by kind: 0 compares
 * elements with their own compareTo, and any other value swaps the operands.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends k99 implements Serializable {
    public static final NaturalOrdering natural = new NaturalOrdering((byte) 0);
    public static final NaturalOrdering reverseNatural = new NaturalOrdering((byte) 1);
    /**
     * a(), compare and toString all treat every non-zero kind as the reverse ordering.
     */
    public final byte kind;

    public NaturalOrdering(byte kind) {
        super(0);
        this.kind = kind;
    }

    // Returns the ordering in the opposite direction
    @Override
    public final k99 a() {
        switch (this.kind) {
            case 0:
                return reverseNatural;
            default:
                return natural;
        }
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                {
                    Comparable leftCast = (Comparable) left;
                    Comparable rightCast = (Comparable) right;
                    // These getClass calls throw NullPointerException for a null argument before
                    // compareTo runs.
                    leftCast.getClass();
                    rightCast.getClass();
                    return leftCast.compareTo(rightCast);
                }
            default:
                {
                    Comparable leftCast = (Comparable) left;
                    Comparable rightCast = (Comparable) right;
                    leftCast.getClass();
                    // The identity test returns 0 for the same object without calling compareTo.
                    // Otherwise the operands swap, so compare(1, 2) returns Integer
                    // 2.compareTo(1), which is positive.
                    return leftCast == rightCast ? 0 : rightCast.compareTo(leftCast);
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
