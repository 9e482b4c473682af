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

/** Recomposes SettingsScreens.sectionCard with the same backdrop and content. */
public final class SectionCardContent implements Function2 {
    public final int changed;
    public final HazeState backdrop;
    public final ComposableLambda content;

    public SectionCardContent(int changed, HazeState backdrop, ComposableLambda content) {
        this.changed = changed;
        this.backdrop = backdrop;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        SettingsScreens.sectionCard(this.backdrop, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
