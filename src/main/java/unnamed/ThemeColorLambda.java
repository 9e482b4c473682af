/*
 * Composable body that installs a content colour and then renders the captured typography lambda
 * inside it. When shouldExecute allows, it takes firstValue of the colour sextuple in dark theme
 * and fourthValue otherwise, and provides that colour as LocalContentColor. The provider's content
 * is a remembered ScreenRenderFunction that wraps the typography lambda.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ThemeColorLambda implements Function2 {
    public final LongSextuple colors;
    public final boolean darkTheme;
    public final ComposableLambda typography;

    public ThemeColorLambda(LongSextuple longSextuple, boolean z, ComposableLambda composableLambda) {
        this.colors = longSextuple;
        this.darkTheme = z;
        this.typography = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Reads the flags through Number.intValue, so any boxed Number is accepted, not only an
        // Integer.
        int intValue = ((Number) obj2).intValue();
        boolean changed = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, i)) {
            // Each start is closed at once by its matching end, so these two replace groups hold
            // no content.
            composerImpl.startReplaceGroup(-864293207);
            composerImpl.endReplaceGroup();
            ProvidableCompositionLocal localContentColor = ContentColorKt.getLocalContentColor();
            long color = this.darkTheme ? this.colors.firstValue : this.colors.fourthValue;
            // rememberComposableLambda with key -893579015 ties the lambda to this call site, so
            // the ScreenRenderFunction is reused across recompositions instead of being built
            // again.
            CompositionLocalKt.CompositionLocalProvider(ComposeShims.providesColor(localContentColor, color), (Function2) ComposableLambdaKt.rememberComposableLambda(-893579015, true, new ScreenRenderFunction(this.typography, (byte) 2), composerImpl, 54), composerImpl, 56);
            composerImpl.startReplaceGroup(-863072055);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
