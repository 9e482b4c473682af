/*
 * Captures the arguments of one SettingsComponents.showInfoRow call and calls it again with them
 * when invoked with a composer. The title, subtitle, checked state and callback are passed
 * unchanged each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComponents.showInfoRow with the same arguments. */
public final class InfoRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changed;

    public InfoRowLambda(String title, String subtitle, boolean checked, Function1 onCheckedChange, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Sets the low bit of the stored changed flags and lets updateChangedFlags adjust them
        // before the call. The second invoke argument is not read.
        SettingsComponents.showInfoRow(this.title, this.subtitle, this.checked, this.onCheckedChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
