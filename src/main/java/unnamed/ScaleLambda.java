/*
 * Restart callback that Compose calls to recompose renderWithAnimationScale, holding its item
 * supplier and content lambda so that the same call can be repeated.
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

/** The restart block of HomeScreenContent.renderWithAnimationScale (the tour's dialog). */
public final class ScaleLambda implements Function2 {
    public final Function0 items;
    public final Function3 content;
    public final int changed;
    public final byte kind;

    public ScaleLambda(Function0 items, Function3 content, int changed, byte kind) {
        this.items = items;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 1 is forced on the stored flags before they are refreshed, so stored flags of 0
        // become 1. The changed argument passed in is not used.
        HomeScreenContent.renderWithAnimationScale(items, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
