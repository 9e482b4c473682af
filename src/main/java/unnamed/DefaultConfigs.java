/*
 * Holds a static composition local whose default, used when no provider overrides it, is a
 * KeyParams built from the byte 16.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultConfigs {
    public static final ProvidableCompositionLocal DEFAULT_CONFIG;

    static {
        KeyParams params = new KeyParams((byte) 16);
        DEFAULT_CONFIG = CompositionLocalKt.staticCompositionLocalOf(params);
    }
}
