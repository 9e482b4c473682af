/*
 * Captures the text, the loading flag, the changed flags and the default mask of one
 * renderLoadingText call, and makes that same call again when invoked with a composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts the Live TV loading/empty text (renderLoadingText). */
public final class bo4 implements Function2 {
    public final String text;
    public final boolean showLoading;
    public final int flags;
    public final int defaults;
    public final byte kind;

    public bo4(String text, boolean showLoading, int flags, int defaults, byte kind) {
        this.text = text;
        this.showLoading = showLoading;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the changed flags get bit 0 set. The defaults mask is passed through as it is, so
        // parameters that used their defaults on the first call keep them on every rerun.
        LiveTvScreenUi.renderLoadingText(this.text, this.showLoading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
