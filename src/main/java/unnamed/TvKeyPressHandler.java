/*
 * Graphics-layer callback that applies a TvKeyPressAnimation to the GraphicsLayerScope it
 * receives. Kind chooses between two applyKeyPressAnimation functions: kind 0 uses PinEntryPadKt,
 * and every other value uses TvSearchScreenKt. The result of that call is returned unchanged.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.components.PinEntryPadKt;
import com.norteren.doevstream.tablet.ui.components.TvKeyPressAnimation;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class TvKeyPressHandler implements Function1 {
    public final byte kind;
    public final TvKeyPressAnimation animation;

    public TvKeyPressHandler(TvKeyPressAnimation tvKeyPressAnimation, byte b) {
        this.kind = b;
        this.animation = tvKeyPressAnimation;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        TvKeyPressAnimation tvKeyPressAnimation = this.animation;
        GraphicsLayerScope scope = (GraphicsLayerScope) obj;
        switch (i) {
            case 0:
                return PinEntryPadKt.applyKeyPressAnimation(tvKeyPressAnimation, scope);
            default:
                return TvSearchScreenKt.applyKeyPressAnimation(tvKeyPressAnimation, scope);
        }
    }
}
