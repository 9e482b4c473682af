/*
 * This is a restart block for a recompose scope. Compose keeps it and calls it with a composer to
 * run settingRow again, using the captured title, expansion flag, click action, tag and changed
 * flags. The changedArg parameter is only unboxed to check it; its value is not used.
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

/** Recomposes SettingsScreens.settingRow (a section header) with the same arguments. */
public final class SettingRowContent implements Function2 {
    public final String title;
    public final boolean expanded;
    public final Function0 onClick;
    public final String tag;
    /**
     * This holds the changed bitmask from the original call. It is reused on every restart, with
     * bit 1 ORed in before updateChangedFlags.
     */
    public final int changed;

    public SettingRowContent(String title, boolean expanded, Function0 onClick, String tag, int changed) {
        this.title = title;
        this.expanded = expanded;
        this.onClick = onClick;
        this.tag = tag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The argument order differs from the constructor's: the flags and composer come first,
        // then onClick, title, tag and expanded.
        SettingsScreens.settingRow(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer, this.onClick, this.title, this.tag, this.expanded);
        return Unit.INSTANCE;
    }
}
