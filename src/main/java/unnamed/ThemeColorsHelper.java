/*
 * Provides a composition local holding a theme color source, a modifier helper, and a composable
 * that turns the current source into a remembered gi value. rememberThemeColors reads
 * LocalThemeColors inside a replace group and rebuilds its gi only when the source changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

public abstract class ThemeColorsHelper {
    /**
     * Because it is static, providing a different value recomposes the whole subtree below the
     * provider instead of only the places that read it.
     */
    public static final ProvidableCompositionLocal LocalThemeColors = CompositionLocalKt.staticCompositionLocalOf(new ErrorHandler((byte) 17));

    public static final Modifier chainWithFocus(Modifier modifier) {
        // Each call adds a new mm5 element after the given modifier.
        return modifier.then(new mm5());
    }

    public static final gi rememberThemeColors(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(282942128);
        hi themeColorsSource = (hi) composerImpl.consume(LocalThemeColors);
        // A null source returns null, but the replace group is still ended first so the groups
        // stay balanced.
        if (themeColorsSource == null) {
            composerImpl.endReplaceGroup();
            return null;
        }
        boolean zF = composerImpl.changed(themeColorsSource);
        Object objO = composerImpl.rememberedValue();
        // The cached gi is reused when the source is unchanged and a value is already stored;
        // otherwise a new one is built from fields a to d and stored.
        if (!zF && objO != Composer.Companion.getEmpty()) {
            gi themeColorsValue = (gi) objO;
            composerImpl.endReplaceGroup();
            return themeColorsValue;
        }
        gi themeColorsValue2 = new gi(themeColorsSource.a, themeColorsSource.b, themeColorsSource.c, themeColorsSource.d);
        composerImpl.updateRememberedValue(themeColorsValue2);
        gi themeColorsValue3 = themeColorsValue2;
        composerImpl.endReplaceGroup();
        return themeColorsValue3;
    }
}
