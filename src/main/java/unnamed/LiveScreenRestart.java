/*
 * Stores the arguments of one LiveTvScreens.LiveChannelsScreen call so that Compose can run that
 * screen again when its restart scope is invalidated; invoke hands them back together with the
 * composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composes the Live TV channel screen again with its original arguments (its restart scope). */
public final class LiveScreenRestart implements Function2 {
    public final IptvChannelViewModel vm;
    public final LiveScreenHost actions;
    public final Modifier modifier;
    public final int changed;
    public final byte variant;

    public LiveScreenRestart(IptvChannelViewModel vm, LiveScreenHost actions, Modifier modifier, int changed, byte variant) {
        this.vm = vm;
        this.actions = actions;
        this.modifier = modifier;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // ORing 1 sets bit 0 of the changed word, so the rerun executes the screen's body instead
        // of skipping it, even when no argument changed.
        LiveTvScreens.LiveChannelsScreen(vm, actions, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
