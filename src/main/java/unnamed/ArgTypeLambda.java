package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;

/**
 * The other route transitions of the phone's main graph, chosen by kind: 0 is the movies exit,
 * 1, 2 and 3 the categories exit, pop-enter and pop-exit. Fades as in KeyLambda.
 */
public final class ArgTypeLambda implements Function1 {
    public final byte kind;

    public ArgTypeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 2:
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            case 0:
            case 1:
            case 3:
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), 0.0F);
            default:
                throw new IllegalStateException("ArgTypeLambda kind " + this.kind);
        }
    }
}
