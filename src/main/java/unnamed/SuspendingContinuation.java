/*
 * Resumes a suspended call to owner.process by storing the result and calling process again with
 * itself.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendContinuationBase {
   public Object savedC;
   public Object savedA;
   public Object savedB;
   public WorkScope scope;
   public SuspendHandler handler;
   public Object result;
   /**
    * Setting its sign bit in invokeSuspend keeps the low 31 bits: label 2 becomes -2147483646.
    */
   public int label;
   public final SuspendOwner owner;

   public SuspendingContinuation(SuspendOwner owner, SuspendContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
