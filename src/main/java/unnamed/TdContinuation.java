/*
 * Holds the suspend state of TdOwner.collect: the owner, plus the result and resume label kept
 * between suspensions.
 */
package unnamed;

public final class TdContinuation extends Continuation2 {
   public final TdOwner owner;
   public Object result;
   public int label;

   public TdContinuation(TdOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume of the existing frame.
      this.label |= Integer.MIN_VALUE;
      Object value = TdOwner.collect(this.owner, this);
      // The suspension marker is passed through unchanged. Any finished value is wrapped in
      // OwnerResult before it is returned.
      if (value == CoroutineSingletons2.COROUTINE_SUSPENDED) {
         return value;
      } else {
         return new OwnerResult(value);
      }
   }
}
