package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The "back online" banner over the screens (kind 4 of the merged SwitchInvoker): shown while the
 * offline reason is BACK_ONLINE, in the tablet or phone size.
 */
public final class BackOnlineBanner implements Function2 {
    public final State reason;
    public final boolean tablet;

    public BackOnlineBanner(State reason, boolean tablet) {
        this.reason = reason;
        this.tablet = tablet;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Unit unit = Unit.INSTANCE;
        int withFlag = this.tablet ? 1 : 0;
        State state = this.reason;
        boolean flag;
        Composer composer1 = (Composer) composer;
        int flag1 = (Integer) i;
        // When the low two bits of i are binary 10, flag is false; otherwise it is true.
        // Bit 0 is passed separately. If shouldExecute is false, skipToGroupEnd runs and
        // nothing is drawn.
        if ((flag1 & 3) != 2) {
            flag = true;
        } else {
            flag = false;
        }
        flag1 &= 1;
        ComposerImpl target0 = (ComposerImpl) composer1;
        if (target0.shouldExecute(flag, flag1)) {
            boolean flag2;
            // Only BACK_ONLINE gives true; every other reason, and null, gives false.
            if (((OfflineReason) state.getValue()) == OfflineReason.BACK_ONLINE) {
                flag2 = true;
            } else {
                flag2 = false;
            }
            DownloadsScreenUpdate.connectionBanner(flag2, withFlag != 0, null, target0, 0);
        } else {
            target0.skipToGroupEnd();
        }
        return unit;
    }
}
