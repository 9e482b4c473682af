/*
 * Wraps an addon action as a no-argument function, and the byte given at construction picks what
 * it does. Case 0 removes the addon through screenModel by its id and then clears the shared state
 * to null. Case 1 hands all three captured values to TvAddonsScreenKt.requestRemoval, and every
 * other byte goes to TvHomeScreenKt.addonsOverlayEntryRow.
 */
package unnamed;

import com.norteren.doevstream.core.database.entity.AddonEntity;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AddonAction implements Function0 {
    public final byte $delegateSource;
    public final AddonSyncer screenModel;
    public final AddonEntity addon;
    public final MutableState state$delegate;

    public AddonAction(AddonSyncer addonSyncer, AddonEntity addonEntity, MutableState stateOptional, byte $receiver) {
        this.$delegateSource = $receiver;
        this.screenModel = addonSyncer;
        this.addon = addonEntity;
        this.state$delegate = stateOptional;
    }

    @Override
    public final Object invoke() {
        byte $receiver = this.$delegateSource;
        MutableState state$delegate = this.state$delegate;
        AddonEntity addon = this.addon;
        AddonSyncer screenModel = this.screenModel;
        // In case 0 the removal runs before the state is reset, so the state is cleared only after
        // remove returns without throwing.
        switch ($receiver) {
            case 0:
                screenModel.remove(addon.getId());
                state$delegate.setValue(null);
                return Unit.INSTANCE;
            case 1:
                return TvAddonsScreenKt.requestRemoval(screenModel, addon, state$delegate);
            default:
                return TvHomeScreenKt.addonsOverlayEntryRow(screenModel, addon, state$delegate);
        }
    }
}
