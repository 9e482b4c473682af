/*
 * Restart callback that calls one of three composables again when Compose recomposes it. caseIndex
 * picks the composable, and the five stored objects are cast in order to that composable's
 * parameters. Cases 3 and 4 rebuild their changed flags from the stored flags and return Unit,
 * while every other index calls DetailPanel and passes on its result.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norteren.doevstream.tablet.livetv.FlavorIptvPanel;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.vpn.FlavorVpn;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

/**
 * Cases 3, 4 and the default of ScreenActionLambda, moved out of it: restart blocks of composables whose
 * bodies no file holds (ActionButtons.render, PlaybackUi.NextEpisodeOverlay, a DetailPanel of two strings).
 */
public final class ScreenActionRestarts implements Function2 {

    /**
     * Picks the target composable. Only 3 and 4 have their own branch, so any other value goes to
     * DetailPanel.
     */
    public final byte caseIndex;

    /**
     * Stored untyped: each case casts receiver and arg1 to arg4 to its own types, so an index that
     * does not match its arguments throws ClassCastException at invoke.
     */
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int flags;

    public ScreenActionRestarts(Object receiver, Object arg1, Object arg2, Object arg3, Object arg4, int flags, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (caseIndex) {
            // ActionButtons.render takes two strings, two click callbacks and a Modifier.
            case 3:
                String receiver3 = (String) this.receiver;
                String arg13 = (String) this.arg1;
                Function0 arg23 = (Function0) this.arg2;
                Function0 arg33 = (Function0) this.arg3;
                Modifier arg43 = (Modifier) this.arg4;
                Composer composer3 = (Composer) composer;
                // Bit 1 is set on the stored flags before they are refreshed; the changed argument
                // is not used.
                ActionButtons.render(receiver3, arg13, arg23, arg33, arg43, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // PlaybackUi.NextEpisodeOverlay gets the next episode, a string and three callbacks.
            case 4:
                NextEpisode receiver4 = (NextEpisode) this.receiver;
                String arg14 = (String) this.arg1;
                Function0 arg24 = (Function0) this.arg2;
                Function0 arg34 = (Function0) this.arg3;
                Function0 arg44 = (Function0) this.arg4;
                Composer composer4 = (Composer) composer;
                // Flags are handled as in case 3: stored flags of 0 become 1 before the refresh.
                PlaybackUi.NextEpisodeOverlay(receiver4, arg14, arg24, arg34, arg44, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Every caseIndex other than 0 to 5 lands here.
            default:
                String receiver6 = (String) this.receiver;
                String arg16 = (String) this.arg1;
                Modifier2 arg26 = (Modifier2) this.arg2;
                Function0 arg36 = (Function0) this.arg3;
                Function0 arg46 = (Function0) this.arg4;
                Composer composer6 = (Composer) composer;
                // Unlike cases 3 and 4, this branch uses the incoming changed value. It passes the
                // stored flags to DetailPanel unrefreshed, as a separate argument.
                int changed6 = (Integer) changed;
                return TvDetailPanelsKt.DetailPanel(receiver6, arg16, arg26, arg36, arg46, this.flags, composer6, changed6);
        }
        // Only the default case returns its callee's value; the others reach this.
        return Unit.INSTANCE;
    }
}
