/*
 * Holds all arguments of one renderDownloadItem call and replays that call with them each time
 * Compose recomposes the item's restart scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes DownloadSearchComposables.renderDownloadItem with the same arguments; exit tells which return installed it. */
public final class DownloadItemRestarter implements Function2 {
    public final StreamObject object;
    public final StreamTitleContext context;
    public final Modifier modifier;
    public final boolean compact;
    public final WatchHistory viewModel;
    public final int changed;
    /**
     * The caller's default mask, passed through unchanged; bit value 8 marks compact as not
     * passed, so each rerun falls back to false again.
     */
    public final int defaults;
    /**
     * 0 from the non-http stream exit, 1 from the unavailable-title exit, 2 from the normal end of
     * renderDownloadItem.
     */
    public final byte exit;

    public DownloadItemRestarter(StreamObject object, StreamTitleContext context, Modifier modifier, boolean compact,
            WatchHistory viewModel, int changed, int defaults, byte exit) {
        this.object = object;
        this.context = context;
        this.modifier = modifier;
        this.compact = compact;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
        this.exit = exit;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 sets the force bit, so the rerun executes instead of being skipped when no
        // argument reports a change.
        DownloadSearchComposables.renderDownloadItem(this.object, this.context, this.modifier, this.compact, this.viewModel,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
