/*
 * Stores the state of a suspended WatchPositionStore.syncPosition call, including a saved key, and
 * re-enters syncPosition when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int labelBits;
    public final WatchPositionStore owner;

    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        // The top bit marks the re-entry as a resume.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.syncPosition(null, this);
    }

    public IdContinuation(WatchPositionStore store, ContinuationImpl completion) {
        super(completion);
        owner = store;
    }
}
