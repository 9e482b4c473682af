package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * A single function whose behaviour is picked by value. enabled is the only input the cases share,
 * used as a flag or a value to store.
 */
public final class ActionDispatcher implements Function1 {
    public final boolean enabled;
    public final byte value;

    public ActionDispatcher(byte b, boolean z) {
        this.value = b;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            // Values 0 and 12 to 20 (draw, focus and copy bodies no built file calls) moved to ActionDispatcherRows;
            // values 1 and 2 (the channel count per country) to CountryCountQuery.
            case 3:
                SemanticsPropertyReceiver focusRequester = (SemanticsPropertyReceiver) obj;
                // A check mark when enabled, an empty string otherwise.
                SemanticsPropertiesKt.setStateDescription(focusRequester, this.enabled ? "✓" : "");
                return Unit.INSTANCE;
            case 4:
                Modifier it = (Modifier) obj;
                // A channel logo's frame: when enabled (an add-on stream's artwork) square and cropped
                // to a circle; otherwise 1.6 times as wide as high.
                return this.enabled ? ClipKt.clip(AspectRatioKt.aspectRatio(it, 1.0f, false), RoundedCornerShapeKt.getCircleShape()) : AspectRatioKt.aspectRatio(it, 1.6f, false);
            case 5:
                SemanticsPropertyReceiver focusRequester2 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setStateDescription(focusRequester2, this.enabled ? "✓" : "");
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver focusRequester3 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setStateDescription(focusRequester3, this.enabled ? "✓" : "");
                return Unit.INSTANCE;
            case 7:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
                graphicsLayer.setAlpha(this.enabled ? 1.0f : 0.6f);
                return Unit.INSTANCE;
            case 8:
                MutableState firstLaunch = (MutableState) obj;
                // Cases 8 to 11 all store enabled into the given setter.
                firstLaunch.setValue(Boolean.valueOf(this.enabled));
                return Unit.INSTANCE;
            case 9:
                MutableState dialogShow = (MutableState) obj;
                dialogShow.setValue(Boolean.valueOf(this.enabled));
                return Unit.INSTANCE;
            case 10:
                MutableState showDialog = (MutableState) obj;
                showDialog.setValue(Boolean.valueOf(this.enabled));
                return Unit.INSTANCE;
            case 11:
                MutableState showDialog2 = (MutableState) obj;
                showDialog2.setValue(Boolean.valueOf(this.enabled));
                return Unit.INSTANCE;
            case 21:
                VpnState state = (VpnState) obj;
                // Each mask has exactly one of its low six bits clear, marking the field that
                // receives enabled. For example, 47 is 101111, so only the fifth field changes.
                return VpnState.copy(state, null, null, false, false, this.enabled, false, 47);
            case 22:
                VpnState state2 = (VpnState) obj;
                return VpnState.copy(state2, null, null, false, this.enabled, false, false, 55);
            case 23:
                VpnState state3 = (VpnState) obj;
                return VpnState.copy(state3, null, null, this.enabled, false, false, false, 59);
            // Every value above 23 ends up here.
            default:
                VpnState state4 = (VpnState) obj;
                return VpnState.copy(state4, null, null, false, false, false, this.enabled, 31);
        }
    }
}
