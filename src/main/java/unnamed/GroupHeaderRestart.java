/*
 * Stores the arguments of one LiveTvScreens.GroupHeader call so that call can be run again with
 * them. invoke casts its first argument to the Composer and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composes a Live TV selector row's label (LiveTvScreens.GroupHeader) again with its original arguments. */
public final class GroupHeaderRestart implements Function2 {
    public final String text;
    public final ChipState state;
    public final boolean isFavouriteTab;
    public final boolean isRecentTab;
    public final int changed;

    public GroupHeaderRestart(String text, ChipState state, boolean isFavouriteTab, boolean isRecentTab, int changed) {
        this.text = text;
        this.state = state;
        this.isFavouriteTab = isFavouriteTab;
        this.isRecentTab = isRecentTab;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting bit 0 of the changed flags marks the rerun as forced, so the header is drawn
        // again rather than skipped.
        LiveTvScreens.GroupHeader(text, state, isFavouriteTab, isRecentTab, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
