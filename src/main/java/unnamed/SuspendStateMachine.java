/*
 * Stores the result each time it is resumed, then calls the owner's load again with a null first
 * argument and itself.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
   public int stateBits;
   public PendingValue pending;
   public Object result;
   public final SuspendingSource owner;

   public SuspendStateMachine(SuspendingSource owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in -2147483648 sets the sign bit of stateBits and keeps its lower bits.
      this.stateBits |= -2147483648;
      return this.owner.load(null, this);
   }
}
