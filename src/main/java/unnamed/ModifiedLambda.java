/*
 * Stores the arguments of one renderWithDefaults call so Compose can run it again when its scope
 * is invalidated. invoke ignores the incoming flags and replays the stored callbacks, modifier and
 * defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls [Composer2.renderWithDefaults] again with the captured
 * arguments.
 */
public final class ModifiedLambda implements Function2 {
    public final Function1 onClick;
    public final Modifier modifier;
    public final Function1 onLongClick;
    public final byte changed;
    public final byte defaults;
    /**
     * Holds all bits of the caller's changed flags for replay.
     */
    private final int changedAll;
    public ModifiedLambda(Function1 onClick, Modifier modifier, Function1 onLongClick, int changed, int defaults)
    {
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        // The byte fields keep only the low 8 bits; the full changed flags are kept in changedAll.
        this.changed = (byte) changed;
        this.changedAll = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer uz = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // Adding bit 0 to the stored flags makes the called function execute instead of skipping;
        // updateChangedFlags adjusts the per-argument bits for the recompose pass.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.changedAll | 1);
        Composer2.renderWithDefaults(onClick, modifier, onLongClick, uz, changedBits, defaults);
        return Unit.INSTANCE;
    }
}
