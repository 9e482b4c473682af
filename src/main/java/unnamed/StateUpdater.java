/*
 * A no-argument callback tied to a StateHolder. With $id 0 it keeps the holder's subscription in
 * line with the value read under StateKeys.KEY. A missing value drops any current subscription,
 * and a present value creates one only if none exists. Any other $id reads the same value and
 * returns Markers.NONE.
 */
package unnamed;

public final class StateUpdater implements Function0 {
    public final byte $id;
    public final StateHolder this$0;

    public StateUpdater(StateHolder stateHolder, byte b) {
        this.$id = b;
        this.this$0 = stateHolder;
    }

    @Override
    public final Object invoke() {
        byte b = this.$id;
        StateHolder stateHolder = this.this$0;
        switch (b) {
            case 0:
                StateValue stateValue = (StateValue) NodeLocals.read(stateHolder, StateKeys.KEY);
                Subscription subscription = stateHolder.subscription;
                // When the value is present and a subscription already exists, it is left as is. A
                // change to theme, isAnimated or radius therefore does not rebuild it here.
                if (stateValue == null) {
                    if (subscription != null) {
                        stateHolder.unsubscribe(subscription);
                    }
                    stateHolder.subscription = null;
                } else if (subscription == null) {
                    StateCallback stateCallback = new StateCallback(stateHolder);
                    // The new subscription receives a StateUpdater with $id 1 next to a
                    // StateCallback for the same holder.
                    StateUpdater stateUpdater = new StateUpdater(stateHolder, (byte) 1);
                    Theme theme = stateHolder.theme;
                    boolean isAnimated = stateHolder.isAnimated;
                    float f = stateHolder.radius;
                    Spec spec = Specs.defaults;
                    final Subscription subscription2 = new Subscription(theme, isAnimated, f, stateCallback, stateUpdater);
                    // subscribe runs before the field is set, so the holder's subscription is
                    // still null while subscribe runs.
                    stateHolder.subscribe(subscription2);
                    stateHolder.subscription = subscription2;
                }
                return Unit.INSTANCE;
            default:
                StateValue stateValue2 = (StateValue) NodeLocals.read(stateHolder, StateKeys.KEY);
                return Markers.NONE;
        }
    }
}
