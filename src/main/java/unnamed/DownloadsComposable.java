/*
 * Wraps one of three composable calls in a single Function2 so Compose can store the call and run
 * it again later. The variant byte picks the call. The owner object, the boolean flag and the
 * changed bits are captured at construction and handed on each time invoke runs. Variant 1 passes
 * the incoming second argument straight through. The other two variants ignore that argument and
 * rebuild their flags from the captured value.
 */
package unnamed;

import com.norteren.doevstream.tablet.downloads.FlavorDownloads;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DownloadsComposable implements Function2 {
    public final byte variant;
    public final boolean dark;
    public final Object owner;
    public final int changed;

    /**
     * This constructor always sets variant to 1, so invoke on such an instance always routes to
     * FlavorDownloads.hostContent.
     */
    public DownloadsComposable(FlavorDownloads flavorDownloads, boolean z, int i) {
        this.variant = 1;
        this.owner = flavorDownloads;
        this.dark = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changed;
        Object obj3 = this.owner;
        boolean z = this.dark;
        switch (this.variant) {
            case 0:
                ZipEntry zipEntry = (ZipEntry) obj3;
                Composer composer = (Composer) obj;
                // OR-ing 1 into the captured flags sets the force bit before updateChangedFlags,
                // so the restarted call recomposes instead of skipping. obj2 is not used on this
                // path.
                BackupFraming.BackupRichText(z, zipEntry, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
            case 1:
                return FlavorDownloads.hostContent((FlavorDownloads) obj3, z, i, (Composer) obj, (Integer) obj2);
            default:
                DownloadsContext downloadsContext = (DownloadsContext) obj3;
                Composer composer2 = (Composer) obj;
                DownloadsScreenUpdate.update(z, downloadsContext, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return unit;
        }
    }

    public DownloadsComposable(byte b, int i, Object obj, boolean z) {
        this.variant = b;
        this.dark = z;
        this.owner = obj;
        this.changed = i;
    }
}
