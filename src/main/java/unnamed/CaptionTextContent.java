/*
 * Keeps the arguments of one captionText call so the composition can run it again; invoke ignores
 * its own changed argument and hands the stored values back with the given composer.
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

/** Recomposes SettingsScreens.captionText with the same arguments. */
public final class CaptionTextContent implements Function2 {
    public final String text;
    public final long color;
    public final Function0 onClick;
    /**
     * Compose's change bit mask from the first call; defaults marks which parameters took their
     * default values.
     */
    public final int changed;
    public final int defaults;

    public CaptionTextContent(String text, long color, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The lowest bit is set on the stored mask before updateChangedFlags adjusts it for this
        // call.
        SettingsScreens.captionText(this.text, this.color, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
