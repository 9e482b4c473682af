/*
 * Captures the arguments of a ConfiguredContents.render call so it can be invoked again later with
 * a composer and a changed value. Each invocation replays the same stored arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ConfiguredBlock implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final boolean isLoadingState;
    public final Function2 onDismiss;
    public final boolean isVisible;
    public final ColorSet colors;

    public ConfiguredBlock(boolean enabled, Function0 onClick, ComposableLambda content, Modifier modifier, boolean isLoadingState, Function2 onDismiss, boolean isVisible, ColorSet colors, int defaults) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.isLoadingState = isLoadingState;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // A fixed value goes through updateChangedFlags in place of the incoming one, so every
        // invocation renders with the same changed bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196993);
        // Passes the captured values in constructor order, followed by the composer and the
        // computed flags.
        ConfiguredContents.render(this.enabled, this.onClick, this.content, this.modifier, this.isLoadingState, this.onDismiss, this.isVisible, this.colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
