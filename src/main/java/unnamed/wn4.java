/*
 * Captures every argument of one renderLiveScreen call so that the Compose runtime can run that
 * call again later as a two-argument function. invoke casts its first argument to the Composer and
 * does not read its second argument. It then passes the stored values back in the callee's own
 * order, with the padding and flags first and the view model near the end.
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

/** Restarts the Live TV screen (renderLiveScreen) with the arguments it was drawn with. */
public final class wn4 implements Function2 {
    public final LiveTvViewModel viewModel;
    public final FocusRequester tabFocus;
    public final Function0 onNavigateUp;
    public final Function1 onPlayChannel;
    public final LiveScreenArgs args;
    public final Modifier modifier;
    public final float topPadding;
    public final int flags;

    public wn4(LiveTvViewModel viewModel, FocusRequester tabFocus, Function0 onNavigateUp, Function1 onPlayChannel, LiveScreenArgs args, Modifier modifier, float topPadding,
            int flags) {
        this.viewModel = viewModel;
        this.tabFocus = tabFocus;
        this.onNavigateUp = onNavigateUp;
        this.onPlayChannel = onPlayChannel;
        this.args = args;
        this.modifier = modifier;
        this.topPadding = topPadding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get their lowest bit set and then pass through updateChangedFlags, so
        // the restarted call receives adjusted flags rather than the original mask.
        LiveTvScreenUi.renderLiveScreen(this.topPadding, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) composer, this.tabFocus, this.onNavigateUp,
                this.onPlayChannel, this.args, this.viewModel, this.modifier);
        return Unit.INSTANCE;
    }
}
