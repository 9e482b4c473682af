/*
 * Timeout that never fires: the setters return this same instance without storing anything, and
 * throwIfReached does nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends IoTimeout {
    @Override
    public final IoTimeout deadlineNanoTime(long deadline) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final IoTimeout timeout(long timeout, TimeUnit timeUnit) {
        timeUnit.getClass();
        return this;
    }
}
