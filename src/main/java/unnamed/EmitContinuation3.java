/*
 * Keeps the suspended state of a FlowCollector.emit call; when the coroutine resumes it records
 * the incoming value and re-enters emit on the same collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final FlowCollector collector;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the re-entry as a resume of the saved call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public EmitContinuation3(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }
}
