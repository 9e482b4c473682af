/*
 * Holds every argument of one counterRow call so the same call can be replayed when Compose
 * restarts that row, using the composer passed to invoke.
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

/** Recomposes SettingsScreens.counterRow with the same arguments. */
public final class CounterRowContent implements Function2 {
    public final String label;
    public final int value;
    public final String valueText;
    public final int min;
    public final int max;
    public final int step;
    public final Function1 onChange;
    /**
     * Change flags from the first call; invoke reuses these instead of the flags it is handed.
     */
    public final int changed;

    public CounterRowContent(String label, int value, String valueText, int min, int max, int step, Function1 onChange, int changed) {
        this.label = label;
        this.value = value;
        this.valueText = valueText;
        this.min = min;
        this.max = max;
        this.step = step;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * The second argument is only cast to Integer and null-checked; its value is not used.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored flags with | 1 before updateChangedFlags rewrites them for
        // the replayed call; every other field passes through as stored.
        SettingsScreens.counterRow(this.label, this.value, this.valueText, this.min, this.max, this.step, this.onChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
