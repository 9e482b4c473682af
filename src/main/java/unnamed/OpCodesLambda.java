/*
 * Holds the arguments of one showSettings call so the composer can run it again when its scope is
 * invalidated; invoke passes them back unchanged, with the new Composer and recomputed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComponents.showSettings with the view model it resolved. */
public final class OpCodesLambda implements Function2 {
    public final boolean z;
    public final SessionViewModel viewModel;
    public final int changed;

    public OpCodesLambda(boolean z, SessionViewModel viewModel, int changed) {
        this.z = z;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the force bit of the changed flags, so the restarted call cannot be
        // skipped.
        SettingsComponents.showSettings(this.z, this.viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
