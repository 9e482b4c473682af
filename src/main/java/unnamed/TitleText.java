/*
 * Draws a page's top-bar title through TopBar.title when the composer asks for the body to run,
 * and otherwise skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The composable title lambda of a page's top bar (DownloadsUiHelpers.showPageTitle). */
public final class TitleText implements Function2 {
    public final String title;
    public final byte kind;

    public TitleText(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        int flags = ((Number) changed).intValue();
        // Low two bits of changed equal to 2 let shouldExecute skip the body, in which case
        // skipToGroupEnd keeps the composer's position in step.
        if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
            TopBar.title(this.title, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
