package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition callback that calls [LiveTvGuideUi.TimelineStrip] again with the captured arguments.
 */
public final class ColorLambda implements Function2 {
    public final long startTime;
    public final float slotWidth;
    public final Modifier modifier;
    public final int visibleMinutes;
    public final byte defaults;
    public ColorLambda(long startTime, float slotWidth, Modifier modifier, int visibleMinutes, int changed, int defaults)
    {
        this.startTime = startTime;
        this.slotWidth = slotWidth;
        this.modifier = modifier;
        this.visibleMinutes = visibleMinutes;
        // defaults is narrowed to byte, so only its low 8 bits survive.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer uz = (Composer) composer;
        ((Integer) changedFlags).getClass();
        // Always passes 1 as changed flags (every caller passes 0). The stored visibleMinutes
        // reaches TimelineStrip as an ordinary argument.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        LiveTvGuideUi.TimelineStrip(startTime, slotWidth, modifier, visibleMinutes, uz, changedBits, defaults);
        return Unit.INSTANCE;
    }
}
