/*
 * A Function2 that, when called with a Composer, calls a stored ComposableLambdaImpl again with
 * the four arguments and change flags it was built with. This is how a composable lambda's restart
 * block re-runs it. Only caseIndex 0 does anything; any other value returns Unit without a call.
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
 * Case 0 of ScreenActionLambda, moved out of it: compose-runtime's ComposableLambdaImpl restart block
 * (re-invoking the lambda with its four arguments), a library body.
 */
public final class ScreenActionLibraryCase implements Function2 {

    public final byte caseIndex;

    /**
     * The ComposableLambdaImpl to call again; case 0 casts it and fails on any other type.
     */
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * The $changed flags of the call being restarted, rewritten before they are passed on.
     */
    public final int flags;

    public ScreenActionLibraryCase(Object receiver, Object arg1, Object arg2, Object arg3, Object arg4, int flags, byte caseIndex) {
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
            case 0:
                ComposableLambdaImpl receiver = (ComposableLambdaImpl) this.receiver;
                Composer composer0 = (Composer) composer;
                // Rewrites the stored flags with updateChangedFlags and sets bit 0 before passing
                // them to the lambda. The changed argument passed to invoke is not used.
                int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                receiver.invoke(this.arg1, this.arg2, this.arg3, this.arg4, composer0, changed0);
                break;
        }
        return Unit.INSTANCE;
    }
}
