/*
 * Holds the suspended state of LeanbackAppChannelFlow.emit. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls emit again with a null value and this
 * continuation, so emit picks up from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final LeanbackAppChannelFlow flow;

    public FlowEmitContinuation2(LeanbackAppChannelFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
