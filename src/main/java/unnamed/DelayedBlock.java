/*
 * Stores a duration, a block state and a modifier so that AuthClients.LoadingScreen can be invoked
 * again with a composer. Every invocation uses these same stored arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedBlock implements Function2 {
    public final long durationMs;
    public final BlockState state;
    public final Modifier modifier;

    public DelayedBlock(long durationMs, BlockState state, Modifier modifier, int defaults) {
        this.durationMs = durationMs;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // A fixed value goes through updateChangedFlags, so the incoming changed integer never
        // affects the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AuthClients.LoadingScreen(this.durationMs, this.state, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
