/*
 * Represents an integer progression: a start l, a non-zero step n, and a last element m that
 * StateUtils.progressionEnd computes once from the requested end. Iteration hands these three
 * values to IntIteratorBase. equals, hashCode and toString all use m rather than the end
 * originally passed in.
 */
package unnamed;

import java.util.Iterator;

public class th3 implements Iterable, ClosableIterator {
    public final int l;
    public final int m;
    public final int n;

    public th3(int start, int end, int step) {
        // A zero step would never advance, and Integer.MIN_VALUE is refused because toString
        // negates the step.
        if (step == 0) {
            Assertions.failArgument("Step must be non-zero.");
            throw null;
        }
        if (step == Integer.MIN_VALUE) {
            Assertions.failArgument("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        }
        this.l = start;
        this.m = StateUtils.progressionEnd(start, end, step);
        this.n = step;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof th3)) {
            return false;
        }
        th3 other = (th3) obj;
        // Any two empty progressions are equal whatever their bounds, and hashCode returns -1 for
        // every empty one to stay consistent with this.
        if (!isEmpty() || !other.isEmpty()) {
            return this.l == other.l && this.m == other.m && this.n == other.n;
        }
        return true;
    }

    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (((this.l * 31) + this.m) * 31) + this.n;
    }

    public boolean isEmpty() {
        int end = this.m;
        int step = this.n;
        int start = this.l;
        // With a positive step, 5..3 is empty; with a negative step, 3 downTo 5 is empty.
        if (step > 0) {
            if (start > end) {
                return true;
            }
        } else if (start < end) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new IntIteratorBase(this.l, this.m, this.n);
    }

    public String toString() {
        StringBuilder sb;
        int end = this.m;
        int step = this.n;
        int start = this.l;
        if (step > 0) {
            sb = new StringBuilder();
            sb.append(start);
            sb.append("..");
            sb.append(end);
            sb.append(" step ");
            sb.append(step);
        } else {
            sb = new StringBuilder();
            sb.append(start);
            sb.append(" downTo ");
            sb.append(end);
            sb.append(" step ");
            // Descending steps print as positive, so a step of -2 shows as "step 2".
            sb.append(-step);
        }
        return sb.toString();
    }
}
