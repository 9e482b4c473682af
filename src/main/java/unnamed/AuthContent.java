package unnamed;

import com.norteren.doevstream.MainActivity;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The phone activity's content inside the downloads frame, chosen by variant: 5 fades over 400 ms,
 * whenever offline flips, between the offline downloads root and the session gate (SessionGate, once
 * ComposableBlock kind 6: the pending screen, the sign-in flow or the activity's ContentScreen).
 */
public final class AuthContent implements Function2 {
    public final boolean offline;
    public final MainActivity activity;
    public final State sessionState;
    public final MutableState mainVisible;
    public final byte variant;

    public AuthContent(boolean offline, MainActivity activity, State sessionState, MutableState mainVisible, byte variant) {
        this.offline = offline;
        this.activity = activity;
        this.sessionState = sessionState;
        this.mainVisible = mainVisible;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.variant != 5) {
            throw new IllegalStateException("AuthContent variant " + this.variant);
        }
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SessionGate gate = new SessionGate(this.activity, this.sessionState, this.mainVisible);
            // Default mask 2: the modifier is left to its default.
            CrossfadeKt.Crossfade(Boolean.valueOf(this.offline), null, AnimationSpecKt.tween(400, 0, EasingKt.getFastOutSlowInEasing()), "offlineMode",
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1476458341, true, gate, composer, 54), composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
