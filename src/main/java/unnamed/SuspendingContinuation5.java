/*
 * Continuation for Ticker.onPostFling: invokeSuspend stores the resumed result, sets the sign bit
 * of label to mark a resumed call, and re-enters onPostFling with zero arguments and itself.
 */
package unnamed;

public final class SuspendingContinuation5 extends Continuation2 {
   public Object result;
   public long savedValue;
   public int label;
   public final Ticker owner;

   public SuspendingContinuation5(Ticker owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.onPostFling(0L, 0L, this);
   }
}
