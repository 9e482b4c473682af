/*
 * Keeps the receiver, list, three callbacks and changed flags of one renderItemList call, so that
 * invoke can run HomeScreenContent.renderItemList again with those same arguments on the composer
 * it is given. The Integer passed to invoke is only cast and null-checked. The stored flags are
 * what reach the call.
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

/** The restart block of HomeScreenContent.renderItemList (a page's tour steps). */
public final class ItemListRestart implements Function2 {
    public final DeviceType receiver;
    public final List arg1;
    public final Function0 arg2;
    public final Function0 arg3;
    public final Function0 arg4;
    public final int flags;
    public final byte caseIndex;

    public ItemListRestart(DeviceType receiver, List arg1, Function0 arg2, Function0 arg3, Function0 arg4, int flags, byte caseIndex) {
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        DeviceType receiver5 = this.receiver;
        List arg15 = this.arg1;
        Function0 arg25 = this.arg2;
        Function0 arg35 = this.arg3;
        Function0 arg45 = this.arg4;
        Composer composer5 = (Composer) composer;
        // The | 1 sets bit 0 of the changed word, which Compose treats as the force flag, so the
        // restarted call runs its body instead of skipping. updateChangedFlags then adjusts the
        // remaining bits for a restart.
        HomeScreenContent.renderItemList(receiver5, arg15, arg25, arg35, arg45, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
