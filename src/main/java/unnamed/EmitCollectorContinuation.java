/*
 * Saves the state of a suspended FlowCollector.emit call and, on resumption, stores the value and
 * calls emit again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final FlowCollector owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit tells emit it is resuming, not starting.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }

    public EmitCollectorContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
