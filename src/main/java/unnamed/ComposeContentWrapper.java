/*
 * Adapts a composable content lambda into a two-argument function that Compose can call with a
 * composer and change bits, rendering the holder's value or skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final Holder holder;
    public final Function2 content;

    public ComposeContentWrapper(Holder holder, Function2 suspendFunction2) {
        this.holder = holder;
        this.content = suspendFunction2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits equal to binary 10 mean "unchanged"; for example 2 gives changed=false
        // and may skip, while 3 or 0 give changed=true.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, flags)) {
            // Zero is passed as the child's change bits, so the child does its own change checks.
            TextItem.render(holder.value, content, composerImpl, 0);
        } else {
            // Skipping must close the current group, or the composer's group structure would get
            // out of step.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
