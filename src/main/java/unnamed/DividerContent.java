/*
 * Restart lambda for the settings divider. Each time Compose recomposes its scope, invoke calls
 * SettingsScreens.divider with the stored change flags.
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

/** Recomposes SettingsScreens.divider. */
public final class DividerContent implements Function2 {
    public final int changed;

    public DividerContent(byte kind, int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 1 forces the restarted divider to run, and updateChangedFlags adapts the stored
        // flags for the restart.
        SettingsScreens.divider((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
