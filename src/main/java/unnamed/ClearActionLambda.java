package unnamed;

/**
 * Invoked as a callback; both ids run the same steps.
 */
public final class ClearActionLambda implements Callback {
    public final byte $id;
    public final AboutViewModel owner;
    public final VpnProfile request;
    public final MutableValue state;

    public ClearActionLambda(AboutViewModel aboutViewModel, VpnProfile vpnProfile, MutableValue mutableValue, byte id) {
        this.$id = id;
        this.owner = aboutViewModel;
        this.request = vpnProfile;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        byte id = this.$id;
        MutableValue mutableValue = this.state;
        VpnProfile vpnProfile = this.request;
        AboutViewModel aboutViewModel = this.owner;
        switch (id) {
            case 0:
                // The profile is deleted first, then the state is cleared to null. Any id outside
                // 0 takes the identical default path.
                aboutViewModel.deleteProfile(vpnProfile.id);
                mutableValue.setValue(null);
                return unit;
            default:
                aboutViewModel.deleteProfile(vpnProfile.id);
                mutableValue.setValue(null);
                return unit;
        }
    }
}
