/*
 * Keeps the arguments of one renderLiveSection call so the Compose runtime can replay that call as
 * a two-argument function. The constructor takes the arguments in one order, and invoke rearranges
 * them into the callee's order, with padding and flags first. The Composer comes from invoke's
 * first argument, and its second argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Restarts the Live TV tab (renderLiveSection) with the arguments it was drawn with; both kinds do the same. */
public final class yn4 implements Function2 {
    public final LiveTvViewModel viewModel;
    public final LiveScreenArgs args;
    public final FocusRequester tabFocus;
    public final Function0 onNavigateUp;
    public final Function1 onPlayChannel;
    public final Modifier modifier;
    public final float topPadding;
    public final int flags;
    public final byte kind;

    public yn4(LiveTvViewModel viewModel, LiveScreenArgs args, FocusRequester tabFocus, Function0 onNavigateUp, Function1 onPlayChannel, Modifier modifier, float topPadding,
            int flags, byte kind) {
        this.viewModel = viewModel;
        this.args = args;
        this.tabFocus = tabFocus;
        this.onNavigateUp = onNavigateUp;
        this.onPlayChannel = onPlayChannel;
        this.modifier = modifier;
        this.topPadding = topPadding;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // As in the Live screen restart, the stored flags get their lowest bit set, and
        // updateChangedFlags turns them into the value the restarted call receives.
        LiveTvScreenUi.renderLiveSection(this.topPadding, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) composer, this.tabFocus, this.onNavigateUp,
                this.onPlayChannel, this.args, this.viewModel, this.modifier);
        return Unit.INSTANCE;
    }
}
