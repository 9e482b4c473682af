package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;

/**
 * Route transitions of the phone's main graph (PhoneNavGraph), chosen by kind: 18, 20, 21, 23,
 * 26, 28 and 29 are the enter and pop-enter transitions of shows, movies, categories and episode
 * (a fade in), 19, 22, 24, 25 and 27 their exit and pop-exit transitions (a fade out). The fades
 * are those of the TV nav host: in over 200 ms, out over 150 ms.
 */
public final class KeyLambda implements Function1 {
    public final byte kind;

    public KeyLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 18:
            case 20:
            case 21:
            case 23:
            case 26:
            case 28:
            case 29:
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            case 19:
            case 22:
            case 24:
            case 25:
            case 27:
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            default:
                throw new IllegalStateException("KeyLambda kind " + this.kind);
        }
    }
}
