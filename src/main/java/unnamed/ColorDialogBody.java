/*
 * Wraps colorDialogBody as a composable lambda that carries the selected colour, the select
 * callback and the dialog's open state. On each call the composer decides whether to run the body
 * or skip it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The body of SettingsScreens.colorOption's dialog (SettingsDialogsKt.colorDialogBody). */
public final class ColorDialogBody implements Function2 {
    public final int selectedColor;
    public final Function1 onSelect;
    public final MutableState showDialog;

    public ColorDialogBody(int selectedColor, Function1 onSelect, MutableState showDialog) {
        this.selectedColor = selectedColor;
        this.onSelect = onSelect;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips only when the low two bits read 2, meaning unchanged with no forced run. For
        // example, changed 2 skips, while 0, 1 or 3 compose the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsDialogsKt.colorDialogBody(this.selectedColor, this.onSelect, this.showDialog, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
