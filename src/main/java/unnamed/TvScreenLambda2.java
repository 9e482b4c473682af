package unnamed;

import com.norteren.doevstream.tablet.navigation.ComposableSingletons$TvNavHostKt;
import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;
import com.norteren.doevstream.tablet.ui.components.TvSidePanelKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;

/**
 * One callback class serves several call sites. The ordinal picks the behaviour and also fixes
 * what obj and the state value must be, so a mismatched pairing fails with ClassCastException.
 */
public final class TvScreenLambda2 implements Function1 {
    public final byte $fallthroughOrdinal;
    public final State qrRefreshEnabled$delegate;

    public TvScreenLambda2(State mutableStateHolder, byte b) {
        this.$fallthroughOrdinal = b;
        this.qrRefreshEnabled$delegate = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        State state = this.qrRefreshEnabled$delegate;
        // The alpha and scale cases expect the state to hold a Number. Any ordinal not listed
        // falls to the scale behaviour in default.
        switch (this.$fallthroughOrdinal) {
            case 0: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((GraphicsLayerScopeImpl) scope).setAlpha(value);
                return unit;
            }
            case 1: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                GraphicsLayerScopeImpl layer = (GraphicsLayerScopeImpl) scope;
                layer.setScaleX(value);
                // The state is read again for Y, so both axes get the same value unless the state
                // changes between the two reads.
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 2: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                GraphicsLayerScopeImpl layer = (GraphicsLayerScopeImpl) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 3:
                // Cases 3 and 11 to 14 hand the state and the receiver to screen-specific
                // functions and return whatever those return.
                return ComposableSingletons$TvNavHostKt.applyNavLayer(state, (GraphicsScope) obj);
            case 4: {
                DrawScope drawScope = (DrawScope) obj;
                // This case expects a ColorValue in the state instead of a number.
                long color = ((ColorValue) state.getValue()).value;
                // only paint when a color has been set
                if (!LongValues.areEqual(color, ColorValue.UNSPECIFIED)) {
                    DrawScope.fillRect(drawScope, color, 0L, 0L, 0, 126);
                }
                return unit;
            }
            case 5: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((GraphicsLayerScopeImpl) scope).setAlpha(value);
                return unit;
            }
            case 6: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                GraphicsLayerScopeImpl layer = (GraphicsLayerScopeImpl) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 7: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((GraphicsLayerScopeImpl) scope).setAlpha(value);
                return unit;
            }
            case 8: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                GraphicsLayerScopeImpl layer = (GraphicsLayerScopeImpl) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 9: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                GraphicsLayerScopeImpl layer = (GraphicsLayerScopeImpl) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
            case 10: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                ((GraphicsLayerScopeImpl) scope).setAlpha(value);
                return unit;
            }
            case 11:
                return TvAuthScreenKt.applyAuthState(state, (AuthScreenScope) obj);
            case 12:
                return TvDetailPanelsKt.applyPanelLayer(state, (GraphicsScope) obj);
            case 13:
                return TvHomeScreenKt.applyHomeState(state, (HomeScreenScope) obj);
            case 14:
                return TvSidePanelKt.applySidePanelLayer(state, (GraphicsScope) obj);
            default: {
                GraphicsScope scope = (GraphicsScope) obj;
                float value = ((Number) state.getValue()).floatValue();
                GraphicsLayerScopeImpl layer = (GraphicsLayerScopeImpl) scope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) state.getValue()).floatValue());
                return unit;
            }
        }
    }
}
