/*
 * A recompose callback that re-runs host.layoutRange with the arguments captured at creation, so a
 * restarted composition scope repeats the same call with a fresh Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RangeLayoutAction implements Function2 {
    public final LayoutHost host;
    public final boolean enabled;
    public final Theme theme;
    public final ModifierChain modifier;
    public final TextStyleSpec textStyle;
    public final ShadowShape shadowShape;
    public final float endFraction;
    public final float extent;
    public final int changed;
    public final short mode;

    public RangeLayoutAction(LayoutHost layoutHost, boolean z, Theme theme, ModifierChain modifierChain, TextStyleSpec textStyleSpec, ShadowShape shadowShape, float f, float f2, int i, int i2) {
        this.host = layoutHost;
        this.enabled = z;
        this.theme = theme;
        this.modifier = modifierChain;
        this.textStyle = textStyleSpec;
        this.shadowShape = shadowShape;
        this.endFraction = f;
        this.extent = f2;
        this.changed = i;
        // The mode is stored as a short, so constructor values outside 16 bits are truncated.
        this.mode = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeScope = (Composer) obj;
        // Setting the low bit of changed and passing the result through updateChangedFlags marks
        // this call as a forced recompose while keeping the other change bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        this.host.layoutRange(this.enabled, this.theme, this.modifier, this.textStyle, this.shadowShape, this.endFraction, this.extent, composeScope, flags, this.mode);
        return Unit.INSTANCE;
    }
}
