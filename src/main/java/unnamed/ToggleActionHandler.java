/*
 * Handles one callback argument for an AboutViewModel, chosen by variant. An activity result, for
 * variant 0 or any variant outside 1 to 3, triggers a refresh on success. Variants 1 to 3 take a
 * Boolean and write it into the repository's settings through an ActionDispatcher with a different
 * code each. Every path returns Unit.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleActionHandler implements Function1 {
    public final byte variant;
    public final AboutViewModel viewModel;
    
    public ToggleActionHandler(final AboutViewModel viewModel, final byte variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(final Object argument) {
        final Object unit = Unit.INSTANCE;
        final AboutViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0: {
                final ActivityResult event = (ActivityResult)argument;
                // -1 is the success result code.
                if (event.getResultCode() == -1) {
                    viewModel.refresh();
                }
                return unit;
            }
            case 1: {
                // Unboxing means a null argument throws NullPointerException.
                final boolean enabled = (Boolean)argument;
                final VpnProfileStore repository = viewModel.getRepository();
                repository.updateSettings(new ActionDispatcher((byte)23, enabled));
                viewModel.showRateDialog.setValue(false);
                return unit;
            }
            case 2: {
                final boolean enabled = (Boolean)argument;
                final VpnProfileStore repository = viewModel.getRepository();
                repository.updateSettings(new ActionDispatcher((byte)24, enabled));
                // Emits Unit on the event channel only when enabled; tryEmit does not suspend the
                // caller.
                if (enabled) {
                    repository.eventChannel.tryEmit(unit);
                }
                return unit;
            }
            case 3: {
                final boolean enabled = (Boolean)argument;
                final VpnProfileStore repository = viewModel.getRepository();
                repository.updateSettings(new ActionDispatcher((byte)22, enabled));
                return unit;
            }
            default: {
                // Same handling as variant 0.
                final ActivityResult event = (ActivityResult)argument;
                if (event.getResultCode() == -1) {
                    viewModel.refresh();
                }
                return unit;
            }
        }
    }
}
