/*
 * Holds the resume state for a suspended emit on a FlowCollector. On resume it records the result
 * and calls emit again with itself, so the collector continues from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/** Continuation for a suspended emit call on its collector */
public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int needsCleanup;
    
    public EmitContinuation(FlowCollector collector, Continuation completion) {
        super(completion);
        
        this.collector = collector;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells the re-entered emit that it is resuming with this continuation, while
        // the lower bits keep their value.
        this.needsCleanup |= 0x8000_0000;
        
        return this.collector.emit(null, this);
    }
}
