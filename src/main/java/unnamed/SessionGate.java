package unnamed;

import com.norteren.doevstream.MainActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import io.github.jan.supabase.auth.status.SessionStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The phone session gate (moved out of ComposableBlock kind 6), the content of AuthContent's
 * offline crossfade: offline shows the offline downloads root; online, a session still being read
 * shows the checking screen, no session (and the main content not showing) the sign-in flow, and
 * anything else the activity's ContentScreen.
 */
public final class SessionGate implements Function3 {
    public final MainActivity mainActivity;
    public final State sessionState;
    public final State mainVisible;

    public SessionGate(MainActivity mainActivity, State sessionState, State mainVisible) {
        this.mainActivity = mainActivity;
        this.sessionState = sessionState;
        this.mainVisible = mainVisible;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        final MainActivity mainActivity = this.mainActivity;
        final State sessionState = this.sessionState;
        final State mainVisible = this.mainVisible;
        final boolean booleanValue = (Boolean)firstArg;
        final Composer composer6 = (Composer)secondArg;
        final int intValue6 = (int)thirdArg;
        final int initialValue = MainActivity.$stable;
        int changedFlags = intValue6;
        // When neither bit 1 nor bit 2 is set, one of them is filled in from the check on
        // booleanValue. For example, an input of 0x10 with a false check becomes 0x12.
        // Then (0x12 & 0x13) == 0x12, so active6 is false.
        if ((intValue6 & 0x6) == 0x0) {
            if (((ComposerImpl)composer6).changed(booleanValue)) {
                changedFlags = (intValue6 | 0x4);
            }
            else {
                changedFlags = (intValue6 | 0x2);
            }
        }
        boolean active6 = true;
        if ((changedFlags & 0x13) == 0x12) {
            active6 = false;
        }
        final ComposerImpl composerImpl6 = (ComposerImpl)composer6;
        if (composerImpl6.shouldExecute(active6, changedFlags & 0x1)) {
            // A true argument (offline) always shows the offline root, whatever the session
            // state holds.
            if (booleanValue) {
                composerImpl6.startReplaceGroup(-887889169);
                PhoneAuthFlow.OfflineRoot(composerImpl6, 0);
                composerImpl6.endReplaceGroup();
            }
            else {
                composerImpl6.startReplaceGroup(-887719599);
                // A pending session takes priority. The fallback screen appears only when
                // the session is not active and mainVisible is false. Every other state
                // shows ContentScreen.
                if ((SessionStatus)sessionState.getValue() instanceof SessionStatus.Initializing) {
                    composerImpl6.startReplaceGroup(1218313938);
                    AuthCheckingScreen.Content(composerImpl6, 0);
                    composerImpl6.endReplaceGroup();
                }
                else if (!((SessionStatus)sessionState.getValue() instanceof SessionStatus.Authenticated) && !(Boolean)mainVisible.getValue()) {
                    composerImpl6.startReplaceGroup(1218320538);
                    PhoneAuthFlow.fallbackScreen(null, composerImpl6, 0, 1);
                    composerImpl6.endReplaceGroup();
                }
                else {
                    composerImpl6.startReplaceGroup(1218318529);
                    mainActivity.ContentScreen(composerImpl6, 0);
                    composerImpl6.endReplaceGroup();
                }
                composerImpl6.endReplaceGroup();
            }
        }
        else {
            composerImpl6.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
