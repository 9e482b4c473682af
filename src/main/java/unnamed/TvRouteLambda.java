/*
 * Three-argument composable callback that forwards a captured State to one of two screen
 * functions, chosen by the byte given at construction.
 */
package unnamed;

import com.norteren.doevstream.tablet.navigation.TvNavHostKt;
import com.norteren.doevstream.tablet.ui.addons.TvAddonsScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class TvRouteLambda implements Function3 {
    public final byte $delegateSource;
    public final State function;

    public TvRouteLambda(State function, byte source) {
        this.$delegateSource = source;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Byte 0 casts the arguments to LazyItemScope, Composer and Integer and calls
        // TvAddonsScreenKt.addonsScreenContent; any other byte expects a BoxScope first and calls
        // TvNavHostKt.renderBackdropIndicator. An argument of the wrong type throws
        // ClassCastException, and a null third argument throws NullPointerException when it is
        // unboxed.
        switch (this.$delegateSource) {
            case 0:
                {
                    LazyItemScope scope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    return TvAddonsScreenKt.addonsScreenContent(function, scope, composer, intValue);
                }
            default:
                {
                    BoxScope scope = (BoxScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = (Integer) p3;
                    return TvNavHostKt.renderBackdropIndicator(function, scope, composer, intValue);
                }
        }
    }
}
