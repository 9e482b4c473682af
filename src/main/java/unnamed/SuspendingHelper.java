/*
 * Continuation that re-enters SearchViewModel.resolveRegion after a suspension: invokeSuspend
 * stores the result, sets the sign bit of label to mark the resumed call, and passes itself back.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingHelper extends ContinuationImpl {
   public Object result;
   public int label;
   public final SearchViewModel owner;

   public SuspendingHelper(SearchViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Set catalogIds = SearchViewModel.LIBRARY_CATALOG_IDS;
      return this.owner.resolveRegion(this);
   }
}
