/*
 * Holds up to four brush specs as a value type whose equality and hashing cover all four slots.
 * The one-argument constructor fills only the first slot and leaves the other three null.
 */
package unnamed;

public final class FourBrushSet {
    public final BrushSpec first;
    public final BrushSpec fourth;
    public final BrushSpec second;
    public final BrushSpec third;

    public FourBrushSet(BrushSpec first, BrushSpec second, BrushSpec third, BrushSpec fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be a FourBrushSet, and
        // the slots are compared in order, stopping at the first mismatch.
        if (this != other) {
            if (other == null || !(other instanceof FourBrushSet)) {
                return false;
            }
            FourBrushSet otherSet = (FourBrushSet) other;
            if (!ObjectUtils.areEqual(this.first, otherSet.first)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.second, otherSet.second)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.third, otherSet.third)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.fourth, otherSet.fourth)) {
                return false;
            }
        }
        return true;
    }

    public final BrushSpec getFirst() {
        return this.first;
    }

    public final BrushSpec getFourth() {
        return this.fourth;
    }

    public final BrushSpec getSecond() {
        return this.second;
    }

    public final BrushSpec getThird() {
        return this.third;
    }

    @Override
    public final int hashCode() {
        BrushSpec firstBrush = this.first;
        BrushSpec secondBrush = this.second;
        // Combines the slots in the order first, second, third, fourth with multiplier 31,
        // counting a null slot as 0. With all slots null the hash is 0; with only first set it is
        // first.hashCode() times 31 cubed.
        int hashCode = ((firstBrush != null ? firstBrush.hashCode() : 0) * 31) + (secondBrush != null ? secondBrush.hashCode() : 0);
        BrushSpec thirdBrush = this.third;
        int hashCode2 = (hashCode * 31) + (thirdBrush != null ? thirdBrush.hashCode() : 0);
        BrushSpec fourthBrush = this.fourth;
        return (hashCode2 * 31) + (fourthBrush != null ? fourthBrush.hashCode() : 0);
    }

    public FourBrushSet(BrushSpec first) {
        this(first, null, null, null);
    }
}
