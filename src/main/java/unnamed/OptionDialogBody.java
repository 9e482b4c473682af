package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The body of SettingsScreens.expandableList's dialog (SettingsDialogsKt.optionDialogBody). */
public final class OptionDialogBody implements Function2 {
    public final List options;
    public final String value;
    public final Function1 onSelect;
    public final MutableState showDialog;

    public OptionDialogBody(List options, String value, Function1 onSelect, MutableState showDialog) {
        this.options = options;
        this.value = value;
        this.onSelect = onSelect;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsDialogsKt.optionDialogBody(this.options, this.value, this.onSelect, this.showDialog, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
