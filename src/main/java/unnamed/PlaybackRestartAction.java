/*
 * Restart lambda: given a Composer, it calls Notice.render again with the addon, modifier, enabled
 * flag and mode captured at construction, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PlaybackRestartAction implements Function2 {
    public final LiveAddonPlayer addon;
    public final Modifier modifier;
    public final boolean enabled;
    public final short changedFlags;
    public final byte mode;

    public PlaybackRestartAction(LiveAddonPlayer addon, Modifier modifier, boolean enabled, int changedFlags, int mode) {
        this.addon = addon;
        this.modifier = modifier;
        this.enabled = enabled;
        // Narrowed to short and byte, so only the low 16 and 8 bits of the passed ints are kept.
        this.changedFlags = (short) changedFlags;
        this.mode = (byte) mode;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Integer scope = (Integer) p2;
        // Sets the lowest bit on the captured flags before passing them through
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Notice.render(this.addon, this.modifier, this.enabled, composer, flags, this.mode);
        return Unit.INSTANCE;
    }
}
