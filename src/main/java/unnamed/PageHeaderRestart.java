/*
 * Restart lambda for the settings page header. It keeps one call's callback, modifier and changed
 * flags and, when Compose re-runs that scope, calls showPageHeader again with them and the new
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComponents.showPageHeader with the same arguments. */
public final class PageHeaderRestart implements Function2 {
    public final Function0 callback;
    public final Modifier modifier;
    public final int changed;

    public PageHeaderRestart(Function0 callback, Modifier modifier, int changed) {
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is ignored, and OR-ing 1 sets the force bit so the restarted call is
        // not skipped.
        SettingsComponents.showPageHeader(this.callback, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
