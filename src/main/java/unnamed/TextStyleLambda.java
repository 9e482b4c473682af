/*
 * Composable lambda that renders a string in a Metrics style. It calls either the title or the
 * body text function, depending on the variant byte fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextStyleLambda implements Function2 {
    public final byte variant;
    public final String text;
    public final Metrics style;
    public final int changed;

    public TextStyleLambda(String text, Metrics style, int changed, byte variant) {
        this.variant = variant;
        this.text = text;
        this.style = style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Metrics style = this.style;
        String text = this.text;
        Composer composerArg = (Composer) composer;
        // Variant 0 selects titleText. Any other value, not just 1, selects bodyText.
        switch (this.variant) {
            case 0:
                // changed | 1 sets the lowest bit of the stored flags before updateChangedFlags.
                // The changedFlags argument of invoke is ignored.
                MetricsText.titleText(text, style, composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;

            default:
                MetricsText.bodyText(text, style, composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
