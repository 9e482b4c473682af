/*
 * Re-runs renderGatedSection for the same device type when Compose restarts its group. The showing
 * flag comes from the kind, and the stored changed flags are marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/** The restart block of HomeScreenContent.renderGatedSection (the tour prompt): kind 22 after the prompt was answered, 7 while it shows. */
public final class GateRestart implements Function2 {
    public final DeviceType deviceType;
    public final int changed;
    public final byte kind;

    public GateRestart(DeviceType deviceType, int changed, byte kind) {
        this.deviceType = deviceType;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The caller's flag argument is only null-checked. With changed 4, updateChangedFlags receives
     * 5, and the low bit asks for a forced recompose.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        HomeScreenContent.renderGatedSection(deviceType, kind == 7, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
