/*
 * Restart body for DownloadsUi.StateBadge. When Compose calls it back with a Composer, it redraws
 * the badge from the captured status, loader flag, click callback and modifier, and ignores its
 * second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenBodyLambda implements Function2 {
    public final DownloadSectionItem status;
    public final boolean showLoader;
    public final Function0 onClick;
    public final Modifier modifier;
    public final short changed;

    public ScreenBodyLambda(DownloadSectionItem downloadStatus, boolean z, Function0 callback, Modifier modifier3, int i) {
        this.status = downloadStatus;
        this.showLoader = z;
        this.onClick = callback;
        this.modifier = modifier3;
        // Narrowed to a short, so only the low 16 bits survive; for example 0x10006 is stored as
        // 6.
        this.changed = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before updateChangedFlags, so stored flags of 6 become 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DownloadsUi.StateBadge(this.status, this.showLoader, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
