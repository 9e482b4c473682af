package unnamed;

public final class SettingsActionCallback implements Callback {
    public final byte id;
    public final Callback action;
    public final SettingsViewModel owner;
    public final MutableValue valueState;
    public final MutableValue resetState;

    public SettingsActionCallback(Callback function0, SettingsViewModel settingsViewModel, MutableValue mutableValue, MutableValue mutableValue2, byte id) {
        this.id = id;
        this.action = function0;
        this.owner = settingsViewModel;
        this.valueState = mutableValue;
        this.resetState = mutableValue2;
    }

    @Override
    public final Object invoke() {
        byte b = this.id;
        aj8 unit = aj8.a;
        MutableValue mutableValue = this.resetState;
        MutableValue mutableValue2 = this.valueState;
        SettingsViewModel settingsViewModel = this.owner;
        Callback function0 = this.action;
        // Id 0 puts "change" into valueState, and any other id clears it. Both paths clear
        // resetState before the action runs. The cache state is dropped only after the action has
        // returned.
        switch (b) {
            case 0:
                mutableValue2.setValue("change");
                mutableValue.setValue(null);
                function0.invoke();
                CacheStorage cache = settingsViewModel.cache;
                cache.state.set(null);
                return unit;
            default:
                mutableValue2.setValue(null);
                mutableValue.setValue(null);
                function0.invoke();
                CacheStorage cache2 = settingsViewModel.cache;
                cache2.state.set(null);
                return unit;
        }
    }
}
