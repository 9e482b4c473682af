/*
 * signal completes a SignalChannel, created under the given parent, with Unit.
 */
package unnamed;

public final class SignalSender {

   public final SignalChannel channel;

   public SignalSender(ScopeHandle parent) {
      this.channel = new SignalChannel(parent);
   }

   public final void signal() {
      this.channel.complete(Unit.INSTANCE);
   }
}
