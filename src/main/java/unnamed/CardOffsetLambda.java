/*
 * Reads two animated floats on each call and packs them into the tour card's offset.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;

/** The tour card's offset { } lambda: its animated x and y, as an IntOffset. */
public final class CardOffsetLambda implements Function1 {
    /**
     * An Animatable of Float that gives the x offset; second gives the y offset.
     */
    public final Object first;
    public final Object second;
    public final byte kind;

    public CardOffsetLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
            Animatable state2 = (Animatable) this.second;
            ((Density) p0).getClass();
            // Each value is cut toward zero to whole pixels, so x 12.7 and y -3.4 give the offset
            // (12, -3).
            int density = (int) ((Number) ((Animatable) this.first).getValue()).floatValue();
            int radius = (int) ((Number) state2.getValue()).floatValue();
            return ComposeShims.intOffsetOf(density, radius);
    }
}
