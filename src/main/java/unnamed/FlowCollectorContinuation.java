/*
 * A resumable coroutine frame that feeds a resumed result back into its owning FlowCollector2's
 * collect call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final FlowCollector2 owner;

   public FlowCollectorContinuation(FlowCollector2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Stores the resumed value and sets the sign bit of label before re-entering owner.collect
      // with this same object, marking the call as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(this);
   }
}
