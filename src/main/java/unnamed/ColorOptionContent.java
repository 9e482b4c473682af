/*
 * Keeps the label, selected colour, select callback and changed flags of
 * SettingsScreens.colorOption so that its recompose scope can call it again with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import dev.chrisbanes.haze.HazeState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsScreens.colorOption with the same arguments. */
public final class ColorOptionContent implements Function2 {
    public final String label;
    public final int selectedColor;
    public final Function1 onSelect;
    public final int changed;

    public ColorOptionContent(String label, int selectedColor, Function1 onSelect, int changed) {
        this.label = label;
        this.selectedColor = selectedColor;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // colorOption takes onSelect before selectedColor, unlike the constructor. Bit 0 added to
        // the saved flags forces the rerun instead of letting it skip on unchanged arguments.
        SettingsScreens.colorOption(this.label, this.onSelect, this.selectedColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
