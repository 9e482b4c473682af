/*
 * Holds the arguments of one tabRow call, so that invoking it with a composer calls
 * LiveTvScreenUi.tabRow again with the same tabs, selection, callbacks and focus requester. The
 * second argument of invoke is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Restarts the Live TV tab row (tabRow). */
public final class ao4 implements Function2 {
    public final List tabs;
    public final int selected;
    public final Function1 onTabSelect;
    public final FocusRequester focusRequester;
    public final Function0 onNavigateUp;
    public final Function0 onMoveDown;
    /**
     * These are the changed flags of the first call, and every rerun reuses them.
     */
    public final int flags;

    public ao4(List tabs, int selected, Function1 onTabSelect, FocusRequester focusRequester, Function0 onNavigateUp, Function0 onMoveDown, int flags) {
        this.tabs = tabs;
        this.selected = selected;
        this.onTabSelect = onTabSelect;
        this.focusRequester = focusRequester;
        this.onNavigateUp = onNavigateUp;
        this.onMoveDown = onMoveDown;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 is set before updateChangedFlags, which forces tabRow to run again rather than
        // skip because its arguments look unchanged.
        LiveTvScreenUi.tabRow(this.tabs, this.selected, this.onTabSelect, this.focusRequester, this.onNavigateUp, this.onMoveDown, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
