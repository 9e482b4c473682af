package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The vault passphrase card's form buttons (ComposeLambda's variant 5, moved here; AppUtils.PassphraseSyncContent
 * remembers it): the screen's button slot draws [label] with the submit action, then Cancel
 * (SettingsActionCallback 1: the form closes, its error and the settings' network error dropped).
 */
public final class PassphraseButtons implements Function3 {
    public final ComposableLambda button;
    public final String label;
    public final Function0 submit;
    public final Function0 clear;
    public final SettingsViewModel viewModel;
    public final MutableState mode;
    public final MutableState error;

    public PassphraseButtons(ComposableLambda button, String label, Function0 submit, Function0 clear, SettingsViewModel viewModel, MutableState mode, MutableState error) {
        this.button = button;
        this.label = label;
        this.submit = submit;
        this.clear = clear;
        this.viewModel = viewModel;
        this.mode = mode;
        this.error = error;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        ComposableLambda composableLambda = this.button;
        String label = this.label;
        Function0 onSelect = this.submit;
        Function0 onCancel = this.clear;
        SettingsViewModel settingsViewModel = this.viewModel;
        MutableState firstValue = this.mode;
        MutableState secondValue = this.error;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // This value is passed as the changed flags to both calls of composableLambda.
        Integer changedValue = 48;
        boolean shouldRun = (changedFlags & 0x11) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, changedFlags & 1)) {
            Boolean bool = Boolean.TRUE;
            // composableLambda is called twice: first with label, TRUE and the select
            // action, then with the cancel label, FALSE and the cancel action.
            boolean changed = composerImpl.changed(onSelect);
            Object selectAction = composerImpl.rememberedValue();
            if (changed || selectAction == emptyMarker) {
                selectAction = new ConfirmAction(onSelect, (byte) 11);
                composerImpl.updateRememberedValue(selectAction);
            }
            composableLambda.invoke(label, bool, (Function0) selectAction, composerImpl, changedValue);
            String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composerImpl, 0);
            Boolean bool2 = Boolean.FALSE;
            // The cancel action is rebuilt when onCancel or settingsViewModel changes.
            boolean changed2 = composerImpl.changed(onCancel) | composerImpl.changedInstance(settingsViewModel);
            Object cancelAction = composerImpl.rememberedValue();
            if (changed2 || cancelAction == emptyMarker) {
                cancelAction = new SettingsActionCallback(onCancel, settingsViewModel, firstValue, secondValue, (byte) 1);
                composerImpl.updateRememberedValue(cancelAction);
            }
            composableLambda.invoke(cancelLabel, bool2, (Function0) cancelAction, composerImpl, changedValue);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }
}
