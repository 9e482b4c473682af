/*
 * Mutable int holder with value equality: two counters are equal and hash alike when their counts
 * match. addCount does no overflow check, so Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE.
 */
package unnamed;

public final class DeltaCounter {

    public int count = 0;

    public final int getCount() {
        return this.count;
    }

    public final void addCount(int i) {
        this.count += i;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
