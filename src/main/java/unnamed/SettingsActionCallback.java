package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * The vault passphrase card's (AppUtils.PassphraseSyncContent) form actions: 0 "New passphrase" opens the form in
 * mode "change", 1 its Cancel closes it; both clear the card's error, run the field clearer and drop the
 * settings' network error.
 */
public final class SettingsActionCallback implements Function0 {
    public final byte id;
    public final Function0 action;
    public final SettingsViewModel owner;
    public final MutableState valueState;
    public final MutableState resetState;

    public SettingsActionCallback(Function0 function0, SettingsViewModel settingsViewModel, MutableState mutableValue, MutableState mutableValue2, byte id) {
        this.id = id;
        this.action = function0;
        this.owner = settingsViewModel;
        this.valueState = mutableValue;
        this.resetState = mutableValue2;
    }

    @Override
    public final Object invoke() {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        MutableState mutableValue = this.resetState;
        MutableState mutableValue2 = this.valueState;
        SettingsViewModel settingsViewModel = this.owner;
        Function0 function0 = this.action;
        // Id 0 puts "change" into valueState, and any other id clears it. Both paths clear
        // resetState before the action runs. The settings' network error is dropped only after the
        // action has returned.
        switch (b) {
            case 0:
                mutableValue2.setValue("change");
                mutableValue.setValue(null);
                function0.invoke();
                IptvSync cache = settingsViewModel.getSettings();
                cache.getNetworkStatusFlow().setValue(null);
                return unit;
            default:
                mutableValue2.setValue(null);
                mutableValue.setValue(null);
                function0.invoke();
                IptvSync cache2 = settingsViewModel.getSettings();
                cache2.getNetworkStatusFlow().setValue(null);
                return unit;
        }
    }
}
