/*
 * Replays one captured FlowRow call as a Function2. It is invoked with a Composer and an Integer,
 * and passes all stored arrangement, alignment, size and content arguments to FlowLayoutKt.FlowRow
 * in the order that call expects. The stored flags are refreshed on every invocation, so each
 * replay reports its changes afresh.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.FlowLayoutKt;
import kotlin.jvm.functions.Function3;

public final class ComposeCallWrapper implements Function2 {
    public final Modifier provider;
    public final Arrangement.Horizontal modifier;
    public final Arrangement.Vertical colors;
    public final Alignment.Vertical shape;
    public final int width;
    public final int height;
    public final Function3 content;
    public final int flags;
    public final byte mode;

    public ComposeCallWrapper(
            Modifier provider,
            Arrangement.Horizontal modifier, Arrangement.Vertical colors, Alignment.Vertical shape, int width, int height, Function3 content, int flags, int mode) {
        this.provider = provider;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
        // Only the low eight bits of mode are kept; for example, 0x105 is stored as 5 and is
        // passed to FlowRow as its final argument.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object call, Object state) {
        Composer composer = (Composer) call;
        ((Integer) state).getClass();
        // Setting bit 1 before updateChangedFlags marks this replayed call as forced, so FlowRow
        // recomposes instead of skipping on the old flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        FlowLayoutKt.FlowRow(
            provider,
            modifier,
            colors,
            shape,
            width,
            height,
            content,
            composer,
            changed,
            mode
        );
        return Unit.INSTANCE;
    }
}
