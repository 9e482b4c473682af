/*
 * Holds the five arguments of BillboardUiKt.ChipLabel and the caller's changed flags so that the
 * recompose scope can call the chip again. invoke passes them back in the same order, with only
 * the flags refreshed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of BillboardUiKt.ChipLabel: composes the chip again with the arguments it had. */
public final class ChipLabelRestart implements Function2 {
    public final String text;
    public final ImageVector icon;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;
    public final int changed;

    public ChipLabelRestart(String text, ImageVector icon, long backgroundColor, long contentColor, Function0 onClick, int changed) {
        this.text = text;
        this.icon = icon;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The extra bit 0 asks for a forced run, so ChipLabel recomposes even when its own flag
        // checks would read every argument as unchanged.
        BillboardUiKt.ChipLabel(this.text, this.icon, this.backgroundColor, this.contentColor, this.onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
