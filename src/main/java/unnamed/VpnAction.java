package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The VPN panel's plain button actions; kind picks the action and how target is cast: 28 closes
 * the question it belongs to (target the question's state), 5 is Disconnect (target the view
 * model: the VPN setting goes off and the tunnel down).
 */
public final class VpnAction implements Function0 {
    public final Object target;
    public final byte kind;

    public VpnAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                ((AboutViewModel) this.target).getReviewStore().setTunnelEnabled(false);
                break;
            default:
                ((MutableState) this.target).setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
