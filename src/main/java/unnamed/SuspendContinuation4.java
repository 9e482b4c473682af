/*
 * Continuation for the suspending emitChangedKeys of ChangedKeyFlow. It keeps the state-machine
 * label, the resumed result and saved indices between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int[] savedIndices;
    public Object result;
    public int label;
    public final ChangedKeyFlow stateMachine;

    public SuspendContinuation4(ChangedKeyFlow changedKeyFlow, Continuation continuation) {
        super(continuation);
        this.stateMachine = changedKeyFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on the label before re-entering emitChangedKeys with this continuation
        // and a null first argument. This is the usual resume signal of a Kotlin suspend state
        // machine.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.emitChangedKeys(null, this);
    }
}
