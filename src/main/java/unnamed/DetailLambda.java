/*
 * Holds every argument of one renderDetailPanel call so Compose can replay it when the panel's
 * scope restarts; invoke forwards them unchanged with the composer it receives.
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

/** The restart block of HomeScreenContent.renderDetailPanel (the tour card). */
public final class DetailLambda implements Function2 {
    public final DeviceType deviceType;
    public final String sectionKey;
    public final String title;
    public final String subtitle;
    public final List items;
    public final Modifier modifier;
    public final Function0 onLeading;
    public final Function0 onTrailing;
    public final Object content;
    /**
     * Change flags of the original call; invoke sets bit 0 with | 1 and passes them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to the replayed call as stored, without the conversion applied to changed.
     */
    public final int defaultFlags;

    public DetailLambda(DeviceType deviceType, String sectionKey, String title, String subtitle, List items, Modifier modifier,
            Function0 onLeading, Function0 onTrailing, Object content, int changed, int defaultFlags) {
        this.deviceType = deviceType;
        this.sectionKey = sectionKey;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.modifier = modifier;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        HomeScreenContent.renderDetailPanel(deviceType, sectionKey, title, subtitle, items, modifier, onLeading, onTrailing, content,
            (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
