/*
 * Keeps the title, click action and changed flags of SettingsScreens.clickableRow so that its
 * recompose scope can replay the call with the same values.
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

/** Recomposes SettingsScreens.clickableRow with the same arguments. */
public final class ClickableRowContent implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final int changed;

    public ClickableRowContent(String title, Function0 onClick, int changed, byte kind) {
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The stored flags are from the original call. OR-ing in bit 0 marks this as a forced run,
        // so clickableRow composes again rather than skipping on unchanged arguments.
        SettingsScreens.clickableRow(this.title, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
