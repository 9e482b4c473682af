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
 * One class for several composable callbacks; caseIndex picks which call runs and how receiver and
 * arg1 to arg4 are cast.
 */
public final class ScreenActionLambda implements Function2 {

    public final byte caseIndex;

    public final Object receiver;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int flags;

    public ScreenActionLambda(Object receiver, Object arg1, Object arg2, Object arg3, Object arg4, int flags, byte caseIndex) {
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
        // Each case casts the stored objects to fixed types, so a caseIndex paired with the wrong
        // arguments throws ClassCastException.
        switch (caseIndex) {
            case 1:
                FlavorIptvPanel receiver1 = (FlavorIptvPanel) this.receiver;
                Function1 arg1 = (Function1) this.arg1;
                Function1 arg2 = (Function1) this.arg2;
                Function0 arg3 = (Function0) this.arg3;
                Function1 arg4 = (Function1) this.arg4;
                Composer composer1 = (Composer) composer;
                // changed must be an Integer here, though only the stored flags, refreshed with bit 1
                // set, are passed on: this is the restart block of the panel's body.
                int changed1 = (Integer) changed;
                receiver1.PanelBody(arg1, arg2, arg3, arg4, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                FlavorVpn receiver2 = (FlavorVpn) this.receiver;
                Function1 arg12 = (Function1) this.arg1;
                Function1 arg22 = (Function1) this.arg2;
                Function0 arg32 = (Function0) this.arg3;
                Function1 arg42 = (Function1) this.arg4;
                Composer composer2 = (Composer) composer;
                int changed2 = (Integer) changed;
                // The VPN panel's body takes its model itself, so the four callbacks are not passed on.
                receiver2.PanelBody(composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                // The tour steps' restart block (HomeScreenContent.renderItemList), a class of its own.
                new ItemListRestart((DeviceType) this.receiver, (List) this.arg1, (Function0) this.arg2, (Function0) this.arg3,
                        (Function0) this.arg4, this.flags, (byte) 5).invoke(composer, changed);
                break;
        }
        // Cases 3, 4 and the default (restarts of composables no file holds) moved to ScreenActionRestarts,
        // case 0 (Compose's own ComposableLambdaImpl restart) to ScreenActionLibraryCase.
        return Unit.INSTANCE;
    }
}
