/*
 * Keeps every argument renderSection was called with so that, when its scope is asked to
 * recompose, invoke can replay the same call with the runtime's composer.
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

/** The restart block of HomeScreenContent.renderSection (kinds 0-2: its three exits). */
public final class RenderRestart implements Function2 {
    public final String sectionKey;
    public final DeviceType deviceType;
    public final List items;
    public final boolean isExpanded;
    public final int tourDuration;
    public final Function0 onComplete;
    public final int changed;
    public final int defaultFlags;
    /**
     * invoke makes the same call whatever this value is.
     */
    public final byte kind;

    public RenderRestart(String sectionKey, DeviceType deviceType, List items, boolean isExpanded, int tourDuration,
            Function0 onComplete, int changed, int defaultFlags, byte kind) {
        this.sectionKey = sectionKey;
        this.deviceType = deviceType;
        this.items = items;
        this.isExpanded = isExpanded;
        this.tourDuration = tourDuration;
        this.onComplete = onComplete;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 1 is set on the saved changed flags before updateChangedFlags; the Integer argument
        // is only null-checked and never used, and defaultFlags is passed through unchanged.
        HomeScreenContent.renderSection(sectionKey, deviceType, items, isExpanded, tourDuration, onComplete, (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
