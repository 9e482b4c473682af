/*
 * Timed task that passes timeNanos to its superclass and, when run, calls continuation.C with the
 * owner and aj8.a; toString appends the continuation to the superclass text.
 */
package unnamed;

public final class DelayedResumeTask extends la2 {
    public final na2 owner;
    public final ok0 continuation;

    public DelayedResumeTask(na2 owner, long timeNanos, ok0 continuation) {
        super(timeNanos);
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        na2 owner = this.owner;
        aj8 unit = aj8.a;
        this.continuation.C(owner, unit);
    }

    @Override
    public final String toString() {
        return super.toString() + this.continuation;
    }
}
