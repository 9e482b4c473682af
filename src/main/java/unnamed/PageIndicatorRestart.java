/*
 * Stores one PageIndicator call's count, selected index, modifier and changed flags, so the
 * composer can replay the dots with the same values when their scope recomposes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of BillboardUiKt.PageIndicator: composes the dots again with the arguments they had. */
public final class PageIndicatorRestart implements Function2 {
    public final int count;
    public final int selectedIndex;
    public final Modifier modifier;
    public final int changed;

    public PageIndicatorRestart(int count, int selectedIndex, Modifier modifier, int changed) {
        this.count = count;
        this.selectedIndex = selectedIndex;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The argument order differs from the fields: modifier comes first, then count and
        // selectedIndex. changed | 1 forces the re-run instead of a skip.
        BillboardUiKt.PageIndicator(this.modifier, this.count, this.selectedIndex, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
