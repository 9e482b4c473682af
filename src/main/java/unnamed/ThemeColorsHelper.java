package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public abstract class ThemeColorsHelper {
    public static final u01 LocalThemeColors = new u01(new ErrorHandler((byte) 17));

    public static final Modifier chainWithFocus(Modifier modifier) {
        return modifier.e(new mm5());
    }

    /**
     * Returns null when LocalThemeColors provides nothing. Otherwise it returns the value read
     * from O, unless f(source) is true or O gave sz0.a.
     */
    public static final gi rememberThemeColors(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.a0(282942128);
        hi themeColorsSource = (hi) composerImpl.j(LocalThemeColors);
        if (themeColorsSource == null) {
            // Each return path calls p(false) once, pairing the a0 call at entry.
            composerImpl.p(false);
            return null;
        }
        boolean zF = composerImpl.f(themeColorsSource);
        Object objO = composerImpl.O();
        if (!zF && objO != Composer.Companion.getEmpty()) {
            gi themeColorsValue = (gi) objO;
            composerImpl.p(false);
            return themeColorsValue;
        }
        // A new gi is copied from the source's four fields and stored through j0.
        gi themeColorsValue2 = new gi(themeColorsSource.a, themeColorsSource.b, themeColorsSource.c, themeColorsSource.d);
        composerImpl.j0(themeColorsValue2);
        gi themeColorsValue3 = themeColorsValue2;
        composerImpl.p(false);
        return themeColorsValue3;
    }
}
