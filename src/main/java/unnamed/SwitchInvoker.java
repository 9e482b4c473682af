/*
 * Packs several small Compose callbacks into one Function2, chosen by a kind byte set by the
 * constructor, each closing over one target object and one boolean flag. invoke receives a
 * composer, or for kind 5 a DrawScope, plus an int. It forwards the target and flag to the
 * matching render call and returns Unit. Kind 4 and the default branch hand off to
 * BackOnlineBanner and GateRestart instances created on each call, so their results come from
 * those classes.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.SliderColors;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.Modifier;

public final class SwitchInvoker implements Function2 {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    /**
     * Kind fixed at 0; any nonzero int makes the flag true, so 2 and -1 both give true.
     */
    public SwitchInvoker(Modifier modifierChain, int i, int flag) {
        this.kind = 0;
        this.target = modifierChain;
        this.flag = flag != 0;
    }

    public SwitchInvoker(boolean z, DownloadManager2 downloadManager2, int i) {
        this.kind = 2;
        this.flag = z;
        this.target = downloadManager2;
    }

    /**
     * Lets the caller pick any kind; the target must match the type that kind's branch casts to,
     * or invoke throws ClassCastException.
     */
    public SwitchInvoker(Object target, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public SwitchInvoker(byte kind, int i, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Kind fixed at 4; the state is later handed to BackOnlineBanner.
     */
    public SwitchInvoker(MutableState state, boolean z) {
        this.kind = 4;
        this.flag = z;
        this.target = state;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kept as 0 or 1 because kind 0 passes it as an int; the other branches turn it back into
        // a boolean.
        int withFlag = this.flag ? 1 : 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Modifier target0 = (Modifier) target;
                Composer composer1 = (Composer) composer;
                ((Integer) i).getClass();
                ModifierChainContent.render(target0, composer1, RecomposeScopeImplKt.updateChangedFlags(1), withFlag);
                return unit;
            }
            case 1: {
                PlayerState target0 = (PlayerState) target;
                Composer composer2 = (Composer) composer;
                ((Integer) i).getClass();
                DownloadsScreenUpdate.playerToggle(target0, withFlag != 0, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                DownloadManager2 target1 = (DownloadManager2) target;
                Composer composer3 = (Composer) composer;
                ((Integer) i).getClass();
                SettingsComponents.downloadToggle(withFlag != 0, target1, composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 3: {
                ToggleContent target2 = (ToggleContent) target;
                Composer composer4 = (Composer) composer;
                ((Integer) i).getClass();
                target2.render(withFlag != 0, composer4, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            case 4:
                // The back-online banner lives in BackOnlineBanner.
                return new BackOnlineBanner((State) target, this.flag).invoke(composer, i);
            case 5: {
                SliderColors target6 = (SliderColors) target;
                // Here the first argument is a DrawScope, not a composer, and i is passed through
                // untouched.
                DrawScope composer5 = (DrawScope) composer;
                // The stop indicator is drawn at the point i with the track colour for the enabled flag.
                ComposeShims.drawStopIndicator(composer5, target6, withFlag != 0, i);
                return unit;
            }
            case 6: {
                ComposableLambda scope = (ComposableLambda) target;
                Composer composer6 = (Composer) composer;
                int state = (Integer) i;
                boolean flag;
                // Example: i = 2 gives a false changed flag and a mask of 0, letting the composer
                // skip the group when it is able to; i = 3 gives true and mask 1, so the lambda
                // runs.
                if ((state & 3) != 2) {
                    flag = true;
                } else {
                    flag = false;
                }
                state &= 1;
                ComposerImpl target6 = (ComposerImpl) composer6;
                if (target6.shouldExecute(flag, state)) {
                    // The lambda gets the flag as a Boolean and a fixed changed value of 6.
                    scope.invoke(Boolean.valueOf(withFlag != 0), target6, Integer.valueOf(6));
                } else {
                    target6.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The tour prompt's restart block (HomeScreenContent.renderGatedSection), a class of its own.
                return new GateRestart((DeviceType) target, 6, (byte) 7).invoke(composer, i);
            }
        }
    }
}
