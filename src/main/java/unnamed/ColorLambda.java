package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that calls [MiscHelpers.ScrimLabel] again with the captured arguments.
 */
public final class ColorLambda implements Function2 {
    public final long color;
    public final float width;
    public final Modifier modifier;
    public final int changed;
    public final byte flags;
    public ColorLambda(long color, float width, Modifier modifier, int changed, int changedExtra, int flags)
    {
        this.color = color;
        this.width = width;
        this.modifier = modifier;
        this.changed = changed;
        // flags is narrowed to byte, so only its low 8 bits survive.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer uz = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // Always passes 1 as changed flags. The stored changed value reaches ScrimLabel as an
        // ordinary argument instead.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        MiscHelpers.ScrimLabel(color, width, modifier, changed, uz, changedBits, flags);
        return Unit.INSTANCE;
    }
}
