/*
 * A Function2 over a Composer and boxed changed flags that re-invokes one of three functions with
 * its captured content and changed mask. Variant 0 calls LocalizedContentKt, 1 calls
 * TvHomeScreenKt, and any other value calls TvThemeKt.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.profile.LocalizedContentKt;
import com.norteren.doevstream.tablet.ui.theme.TvThemeKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ThemedContentLambda implements Function2 {
    public final byte variant;
    public final Function2 content;
    /**
     * Changed mask captured at construction. It is passed on with every invoke, alongside the
     * fresh flags unboxed from changedArg.
     */
    public final int changed;

    public ThemedContentLambda(Function2 suspendFunction2, int i, byte b) {
        this.variant = b;
        this.content = suspendFunction2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.variant;
        int i = this.changed;
        Function2 suspendFunction2 = this.content;
        Composer composer = (Composer) composerArg;
        // Unboxes the current changed flags passed in by the caller.
        int intValue = ((Integer) changedArg).intValue();
        switch (b) {
            case 0:
                return LocalizedContentKt.localizedContentRestart(suspendFunction2, i, composer, intValue);
            case 1:
                return TvHomeScreenKt.homeScreenRestart(suspendFunction2, i, composer, intValue);
            default:
                return TvThemeKt.tvThemeRestart(suspendFunction2, i, composer, intValue);
        }
    }
}
