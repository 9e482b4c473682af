/*
 * A composable body that picks the Live TV page from tabState each time it runs. The value 1 runs
 * freeTab's content function with the shared focus requester, the back and play callbacks and
 * contentTop. Any other value runs renderLiveScreen with those same values plus args and the view
 * model. Because tabState is read here, a tab change makes this body run again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * The page under the Live TV tab row: page 1 is the IPTV tab (freeTab's content), any other page
 * the sources screen (renderLiveScreen), both below contentTop.
 */
public final class do4 implements Function2 {
    public final LiveTvViewModel viewModel;
    public final FocusRequester contentFocus;
    public final Function0 onBackToTabs;
    public final Function1 onPlayChannel;
    public final LiveScreenArgs args;
    public final float contentTop;
    public final FreeTabConfig freeTab;
    public final MutableIntState tabState;

    public do4(LiveTvViewModel viewModel, FocusRequester contentFocus, Function0 onBackToTabs, Function1 onPlayChannel, LiveScreenArgs args, float contentTop,
            FreeTabConfig freeTab, MutableIntState tabState) {
        this.viewModel = viewModel;
        this.contentFocus = contentFocus;
        this.onBackToTabs = onBackToTabs;
        this.onPlayChannel = onPlayChannel;
        this.args = args;
        this.contentTop = contentTop;
        this.freeTab = freeTab;
        this.tabState = tabState;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        ComposerImpl composer = (ComposerImpl) rawComposer;
        // The first argument is false only when the low two bits of changed equal 2, so a changed
        // value of 0, 1 or 3 always runs the body. With 2, the composer may skip the body.
        if (composer.shouldExecute(((Integer) changed & 3) != 2, (Integer) changed & 1)) {
            if (this.tabState.getIntValue() == 1) {
                // Each branch has its own group key, which keeps the remembered state of the two
                // pages apart. Switching tabs replaces one page's slots rather than reusing them
                // for the other page.
                composer.startReplaceGroup(-1190331207);
                ((Function6) this.freeTab.content).invoke(this.contentFocus, this.onBackToTabs, this.onPlayChannel, this.contentTop, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1190290122);
                LiveTvScreenUi.renderLiveScreen(this.contentTop, 0, composer, this.contentFocus, this.onBackToTabs, this.onPlayChannel, this.args, this.viewModel,
                        Modifier.Companion);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
