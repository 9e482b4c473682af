/*
 * Forwards state transitions to a listener, but only while the owner still holds this dispatcher
 * as its current one.
 */
package unnamed;

public final class StateChangeDispatcher {

   public final StateHolder owner;
   public final PipelineCallbacks listener;

   public StateChangeDispatcher(StateHolder owner, PipelineCallbacks listener) {
      this.owner = owner;
      this.listener = listener;
   }

   public final void dispatch(State oldState, State newState) {
      // Only the dispatcher currently registered on the owner forwards changes.
      if (ObjectUtils.areEqual(this.owner.currentDispatcher.get(), this)) {
         // The owner's current dispatcher is read fresh on each call, so a replaced dispatcher
         // stops forwarding.
         this.listener.connect(oldState, newState);
      }
   }
}
