/*
 * Composable block that redraws a progress bar by calling DownloadsUi.showProgressBar with the
 * stored radius and modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposeRenderBlock implements Function2 {
    public final float radius;
    public final Modifier shape;
    public final int changedFlags;

    public ComposeRenderBlock(float radius, Modifier shape, int changedFlags) {
        this.radius = radius;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer s = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer second argument is ignored; the stored flags get bit 0 set before
        // updateChangedFlags, so every call passes them with that bit set.
        DownloadsUi.showProgressBar(this.radius, this.shape, s, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
