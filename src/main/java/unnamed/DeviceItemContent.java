/*
 * Restart lambda for one device row in the settings screen. When Compose recomposes its scope,
 * invoke calls SettingsScreens.deviceItem again with the device and change flags stored at
 * creation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import dev.chrisbanes.haze.HazeState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsScreens.deviceItem with the same device. */
public final class DeviceItemContent implements Function2 {
    public final DeviceInfo device;
    public final int changed;

    public DeviceItemContent(DeviceInfo device, int changed, byte kind) {
        this.device = device;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // OR-ing in bit 1 marks the restarted call as forced, so deviceItem runs instead of
        // skipping on unchanged arguments; updateChangedFlags converts the stored flags to the
        // form a restarted call expects.
        SettingsScreens.deviceItem(this.device, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
