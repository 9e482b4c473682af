package unnamed;

import com.norteren.doevstream.tablet.ui.components.TvFocusableKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * One class serves two lambdas, chosen by kind. Kind 0 measures with a minimum height. Any other
 * kind forwards to tvFocusable.
 */
public final class FocusSizeFunction implements Function3 {
    public final byte kind;
    public final Function0 sizeSupplier;

    public FocusSizeFunction(Function0 callback, byte b) {
        this.kind = b;
        this.sizeSupplier = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte b = this.kind;
        Function0 callback = this.sizeSupplier;
        switch (b) {
            case 0:
                {
                    Disposable2 scope = (Disposable2) first;
                    Measurable measurable = (Measurable) second;
                    ConstraintPacked constraints = (ConstraintPacked) third;
                    // The size is read from the callback on every measure, so a changed value
                    // takes effect on the next layout.
                    float size = ((Dp) callback.invoke()).value;
                    long packed = constraints.value;
                    // A NaN size leaves the minimum height at zero
                    int minHeight = Constraints.constrainHeight(!Dp.equalsValue(size, Float.NaN) ? scope.roundToPx(size) : 0, packed);
                    Placeable placeable = measurable.measure(ConstraintPacked.copy(constraints.value, 0, 0, minHeight, 0, 11));
                    int width = placeable.width;
                    int height = placeable.height;
                    TextLayoutAction action = new TextLayoutAction(placeable, (byte) 7);
                    // The layout takes the placeable's own measured width and height, not the
                    // constraints.
                    return scope.layout(width, height, MapUtils.EMPTY, action);
                }
            default:
                return TvFocusableKt.tvFocusable(callback, (Modifier) first, (Composer) second, (Integer) third);
        }
    }
}
