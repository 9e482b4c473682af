/*
 * Resumes a suspended emit: invokeSuspend stores the result, sets the top bit of label and calls
 * collector.emit again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation9 extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowCollector collector;

   public EmitContinuation9(FlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks this call as a resumption, so emit continues its state machine instead
      // of starting it again.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
