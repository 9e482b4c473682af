/*
 * Replays one showPageTitle call from the saved modifier and changed flags when its scope
 * recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes DownloadsUiHelpers.showPageTitle with the same arguments. */
public final class PageTitleRestart implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public PageTitleRestart(Modifier modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the force bit so showPageTitle runs instead of skipping. The Integer
        // argument is not read.
        DownloadsUiHelpers.showPageTitle(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
