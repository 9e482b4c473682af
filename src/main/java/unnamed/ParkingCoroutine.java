/*
 * Holds a waiting thread and a continuation and passes its context with two true flags to its
 * superclass; s ignores its state argument and may unpark the stored thread through LockSupport.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ParkingCoroutine extends t0 {
    public final Thread waiter;
    public final ia2 continuation;

    public ParkingCoroutine(l71 context, Thread waiter, ia2 continuation) {
        super(context, true, true);
        this.waiter = waiter;
        this.continuation = continuation;
    }

    @Override
    public final void s(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread waiter = this.waiter;
        // Wake the parked thread unless it is the one completing
        if (!vj3.m(currentThread, waiter)) {
            LockSupport.unpark(waiter);
        }
    }
}
