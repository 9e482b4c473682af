/*
 * Keeps the locals, label and resumed result of AuthApiImpl.run between suspensions; resuming
 * marks the label's top bit and re-enters run with this object.
 */
package unnamed;

public final class CoroutineSuspendState extends Continuation2 {
   public boolean resultSet;
   public UserInfo stateA;
   public Session stateB;
   public Object result;
   public int label;
   public final AuthApiImpl owner;

   public CoroutineSuspendState(AuthApiImpl owner, Continuation2 above) {
      super(above);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object restored) throws AuthFailure {
      this.result = restored;
      this.label |= 0x80000000;
      return this.owner.run(false, null, this);
   }
}
