/*
 * Captures the arguments of one SingleValueScopeBuilder.render call so that a Compose
 * recomposition can run it again with the same values. The constructor turns the int enabled into
 * a boolean and keeps the flags both as a short and as the full int. invoke turns the boolean back
 * into 1 or 0 and passes the int flags, with bit 0 set, through updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambdaInvoker implements Function2 {

    public final Function0 callback;
    public final ElementModifier modifier;
    public final long first;
    public final long second;
    public final boolean enabled;
    public final float ratio;
    public final Function1 content;
    public final short flags;
    /**
     * Kept as an int because the short copy drops the upper 16 bits; for example, 0x10001 becomes
     * 1 in flags.
     */
    private final int changedFlags;

    public ComposeLambdaInvoker(Function0 callback, ElementModifier modifier, long first, long second, int enabled, float number, Function1 content, int flags) {
        this.callback = callback;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.enabled = enabled != 0;
        this.ratio = number;
        this.content = content;
        this.flags = (short) flags;
        this.changedFlags = flags;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer uiComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only null-checked; the flags come from changedFlags with
        // bit 0 forced on, so 6 becomes 7 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SingleValueScopeBuilder.render(this.callback, this.modifier, this.first, this.second, this.enabled ? 1 : 0, this.ratio, this.content, uiComposer, updatedFlags);
        return Unit.INSTANCE;
    }

}
