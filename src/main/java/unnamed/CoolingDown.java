/*
 * A RetryState carrying a seconds count, with equality and hash based only on secondsRemaining, so
 * instances with the same count compare equal.
 */
package unnamed;

public final class CoolingDown extends RetryState {
    public final long secondsRemaining;

    public CoolingDown(long secondsRemaining) {
        this.secondsRemaining = secondsRemaining;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoolingDown)) {
            return false;
        }
        CoolingDown coolingDown = (CoolingDown) obj;
        return this.secondsRemaining == coolingDown.secondsRemaining;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.secondsRemaining);
    }

    @Override
    public final String toString() {
        return "CoolingDown(secondsRemaining=" + this.secondsRemaining + ")";
    }
}
