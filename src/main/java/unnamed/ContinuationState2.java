/*
 * Stores the suspend state of LazyDiffer.collectFlow: its saved source, callback and two flags,
 * the last result, and the resume label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends ContinuationImpl {
   public SourceHandle source;
   public Function1 callback;
   public boolean forced;
   public boolean option;
   public Object result;
   public int label;

   public ContinuationState2(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume, so collectFlow continues with
      // this frame instead of starting a fresh call.
      this.label |= Integer.MIN_VALUE;
      return LazyDiffer.collectFlow(this, null, null, false, false);
   }
}
