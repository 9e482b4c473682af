/*
 * Keeps one renderItemRow call's item, image switch, modifier and changed word. invoke runs
 * HomeScreenContent.renderItemRow again with them on the composer it is handed, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/** The restart block of HomeScreenContent.renderItemRow (a tour card's button). */
public final class ItemRowRestart implements Function2 {
    public final TourAction item;
    public final boolean displayImage;
    public final Modifier modifier;
    public final int changed;
    public final byte kind;

    public ItemRowRestart(TourAction item, boolean displayImage, Modifier modifier, int changed, byte kind) {
        this.item = item;
        this.displayImage = displayImage;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Only the stored changed value reaches renderItemRow, with bit 0 forced on and passed
        // through updateChangedFlags. The Integer argument served only for the cast check above.
        HomeScreenContent.renderItemRow(item, displayImage, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
