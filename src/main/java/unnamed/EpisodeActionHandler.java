/*
 * Holds one mode byte and, on invoke, runs that mode's body on the argument. Depending on the
 * mode, it picks TV or touch defaults from the device's declared features, builds an episode
 * label, reads an episode's season or number, or builds a fade-in or fade-out. Modes 7, 19, 20 and
 * 21 cast the argument to the type they need; 23 and 24 ignore their scope argument. An unknown
 * mode throws.
 */
package unnamed;

import android.content.Context;

import com.norteren.doevstream.core.network.model.Episode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The app bodies of ActionHandler (moved out of it: the library bodies there stay a library copy): the TV/touch
 * defaults chosen by the leanback feature, episode labels and fields, and the 700 ms fade transitions. Same mode numbers.
 */
public final class EpisodeActionHandler implements Function1 {
    public final byte mode;

    public EpisodeActionHandler(byte mode) {
        this.mode = mode;
    }

    // The mode picks which of the bundled callbacks runs.
    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 7: {
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) value;
                ProvidableCompositionLocal key = AndroidCompositionLocals_androidKt.getLocalContext();
                scope.getClass();
                Object result;
                // Reads the Context from LocalContext through the accessor scope. Devices that
                // declare android.software.leanback get TvDefaults, and all others get
                // TouchDefaults.
                if (!((Context) scope.getCurrentValue(key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    TouchDefaultsHolder.INSTANCE.getClass();
                    result = TouchDefaults.DEFAULT;
                } else {
                    result = TvDefaults.DEFAULT;
                }
                return result;
            }
            case 19: {
                EpisodeCandidate candidate = (EpisodeCandidate) value;
                // getClass() here works as a null check: a null argument throws
                // NullPointerException before any field is read.
                candidate.getClass();
                // Formats as source:S<season>E<episode> with no padding, for example trakt:S1E2.
                return candidate.getSource() + ":S" + candidate.getSeason() + "E" + candidate.getEpisode();
            }
            // Modes 20 and 21 each return one field of the episode unchanged.
            case 20: {
                Episode episode = (Episode) value;
                episode.getClass();
                return episode.getSeason();
            }
            case 21: {
                Episode episode = (Episode) value;
                episode.getClass();
                return episode.getEpisode();
            }
            case 23: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) value;
                // A 700 ms tween with no delay and FastOutSlowIn easing, starting from alpha 0.
                // Mode 24 mirrors it, fading to 0 on the same curve, so entering and exiting take
                // equal time.
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            }
            case 24: {
                AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) value;
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(700, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            }
            default:
                // The message names the mode, so a handler built with an unhandled number fails on
                // its first invoke, not when it is constructed.
                throw new IllegalArgumentException("EpisodeActionHandler mode " + mode);
        }
    }
}
