package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final EmitTarget collector;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call. emit is then re-entered with a null value and this
        // frame.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public EmitContinuation3(EmitTarget collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }
}
