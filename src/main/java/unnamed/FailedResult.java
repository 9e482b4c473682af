/*
 * Failed loading state holding a reason string; equality and hash code use only reason, so two
 * failures with equal text are equal.
 */
package unnamed;

public final class FailedResult implements LoadingState {
    public final String reason;

    public FailedResult(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FailedResult) {
                FailedResult c = (FailedResult) o;
                // reason must not be null, here and in hashCode, or a NullPointerException
                // follows.
                if (reason.equals(c.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + reason + ")";
    }
}
