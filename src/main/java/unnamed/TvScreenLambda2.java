/*
 * One Function1 class serves many callbacks; the variant byte given at construction picks which
 * one, and all of them read the same State. Most variants treat the argument as a
 * GraphicsLayerScope and copy the state's numeric value into alpha, or into both scaleX and
 * scaleY. One variant treats it as a DrawScope and fills a rect with the state's color. The rest
 * pass the state and argument to screen helper functions and return what those return.
 */
package unnamed;

import com.norteren.doevstream.tablet.navigation.ComposableSingletons$TvNavHostKt;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.components.TvSidePanelKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class TvScreenLambda2 implements Function1 {
    public final byte $fallthroughOrdinal;
    public final State qrRefreshEnabled$delegate;

    /**
     * The variant byte fixes which branch of invoke runs for the whole life of this instance.
     */
    public TvScreenLambda2(State mutableStateHolder, byte b) {
        this.$fallthroughOrdinal = b;
        this.qrRefreshEnabled$delegate = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every variant handled inline; delegated variants return their helper's
        // result instead.
        Unit unit = Unit.INSTANCE;
        State state = this.qrRefreshEnabled$delegate;
        // Variants 0, 5, 7 and 10 set alpha. Variants 1, 2, 6, 8 and 9, and any value not listed,
        // set both scales. Variant 4 draws. Variants 3 and 11 to 14 delegate.
        switch (this.$fallthroughOrdinal) {
            case 0: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                // The state must hold a Number, because any other value fails the cast; a value of
                // 0.5 makes the layer half transparent.
                float value = ((Number) state.getValue()).floatValue();
                ((ReusableGraphicsLayerScope) scope).setAlpha(value);
                return unit;
            }
            case 1: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) scope;
                layer.setScaleX(value);
                // The state is read a second time for scaleY, so both axes get the same value
                // unless the state changes between the reads; for example, 1.2 scales the layer to
                // 120% in each direction.
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 2: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 3:
                return ComposableSingletons$TvNavHostKt.applyNavLayer(state, (GraphicsLayerScope) obj);
            case 4: {
                DrawScope drawScope = (DrawScope) obj;
                long color = ComposeShims.colorValue(state.getValue());
                // only paint when a color has been set
                if (!(color == ComposeShims.colorUnspecified())) {
                    ComposeShims.drawRect(drawScope, color);
                }
                return unit;
            }
            case 5: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((ReusableGraphicsLayerScope) scope).setAlpha(value);
                return unit;
            }
            case 6: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 7: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((ReusableGraphicsLayerScope) scope).setAlpha(value);
                return unit;
            }
            case 8: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 9: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 10: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((ReusableGraphicsLayerScope) scope).setAlpha(value);
                return unit;
            }
            // Variants 11 and 13 expect an AuthScreenScope and a HomeScreenScope rather than a
            // layer scope; an argument of another type fails the cast.
            case 11:
                return TvAuthScreenKt.applyAuthState(state, (AuthScreenScope) obj);
            case 12:
                return TvDetailPanelsKt.applyPanelLayer(state, (GraphicsLayerScope) obj);
            case 13:
                return TvHomeScreenKt.applyHomeState(state, (HomeScreenScope) obj);
            case 14:
                return TvSidePanelKt.applySidePanelLayer(state, (GraphicsLayerScope) obj);
            // Also reached by negative variant bytes and by bytes above 14, which then behave as
            // scale variants.
            default: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ReusableGraphicsLayerScope layer = (ReusableGraphicsLayerScope) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
        }
    }
}
