/*
 * Saves the suspended state of PairUtils.runSuspending. On resume, invokeSuspend records the
 * result, sets the sign bit of resumeState to flag a resumption, and re-enters runSuspending with
 * this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends Continuation2 {
    public HostScope source;
    public int label;
    public Object result;
    public int resumeState;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return PairUtils.runSuspending(null, this);
    }
}
