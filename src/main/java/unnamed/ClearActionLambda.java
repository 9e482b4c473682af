/*
 * Deletes a profile through the view model and then clears a shared UI state, as a no-argument
 * callback returning Unit. Every id value takes the same path.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearActionLambda implements Function0 {
    public final byte $id;
    public final AboutViewModel owner;
    public final VpnProfile request;
    public final MutableState state;

    public ClearActionLambda(AboutViewModel aboutViewModel, VpnProfile vpnProfile, MutableState mutableValue, byte id) {
        this.$id = id;
        this.owner = aboutViewModel;
        this.request = vpnProfile;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The id is kept but does not change the outcome; both the case 0 branch and the default
        // branch delete and then clear.
        byte id = this.$id;
        MutableState mutableValue = this.state;
        VpnProfile vpnProfile = this.request;
        AboutViewModel aboutViewModel = this.owner;
        switch (id) {
            case 0:
                // Deletion is requested first and the state is cleared afterwards, so readers of
                // the state never see it cleared while the profile is still listed for deletion.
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
