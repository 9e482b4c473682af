/*
 * Stores the arguments of one showEntryRow call and its change flags, and replays that call each
 * time it is invoked with a Composer. The second invoke argument is not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsComponents.showEntryRow with the same arguments. */
public final class ToggleInfoLambda implements Function2 {
    public final boolean z;
    public final String title;
    public final String subtitle;
    public final int changed;

    public ToggleInfoLambda(boolean z, String title, String subtitle, int changed) {
        this.z = z;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into changed sets the force bit, so the replayed call does not skip its body.
        SettingsComponents.showEntryRow(this.z, this.title, this.subtitle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
