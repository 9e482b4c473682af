/*
 * A three-argument function chosen by kind. Kind 0 is a layout measure block whose minimum height
 * comes from sizeSupplier; any other kind forwards the supplier, modifier, composer and int to
 * tvFocusable.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.components.TvFocusableKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Dp;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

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
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    // The supplier is read on every measure pass, so the height follows its
                    // current Dp value.
                    float size = ((Dp) callback.invoke()).getValue();
                    Constraints packed = constraints;
                    // A NaN size leaves the minimum height at zero
                    int minHeight = ComposeShims.constrainHeight(!ComposeShims.dpEquals(size, Float.NaN) ? ComposeShims.roundToPx(scope, size) : 0, packed);
                    // The child is measured with this minimum height, and the layout takes the
                    // child's measured width and height and places it at the origin.
                    Placeable placeable = ComposeShims.measureMinHeight(measurable, constraints, minHeight);
                    int width = placeable.getWidth();
                    int height = placeable.getHeight();
                    Function1 action = ComposeShims.placeAtOrigin(placeable);
                    return scope.layout(width, height, MapsKt.emptyMap(), action);
                }
            default:
                return TvFocusableKt.tvFocusable(callback, (Modifier) first, (Composer) second, (Integer) third);
        }
    }
}
