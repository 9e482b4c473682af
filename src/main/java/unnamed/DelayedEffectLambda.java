/*
 * Recomposition lambda for DelayedEffectKt.DelayedEffect: it captures that composable's arguments
 * and, when Compose calls it with a composer, calls DelayedEffect again with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayedEffectLambda implements Function2 {
    public final boolean enabled;
    public final Function0 block;
    public final Modifier scope;
    public final long delayMillis;
    public final byte changed;
    /**
     * The full flag int, needed because the public byte field drops everything above bit 7.
     */
    private final int changedFlags;

    public DelayedEffectLambda(boolean enabled, Function0 block, Modifier scope, long delayMillis, int changed) {
        this.enabled = enabled;
        this.block = block;
        this.scope = scope;
        this.delayMillis = delayMillis;
        // The public field keeps only the low 8 bits; the full flags are kept separately.
        this.changed = (byte) changed;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 on the captured flags before normalising them, the way Compose restart
        // lambdas pass their changed mask back in.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DelayedEffectKt.DelayedEffect(this.enabled, this.block, this.scope, this.delayMillis, composer, flags);
        return Unit.INSTANCE;
    }
}
