package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Shared composition local (its default a fresh state holding no text), built once when the class is loaded.
 */
public abstract class Defaults4 {
    public static final ProvidableCompositionLocal DEFAULT;

    static {
        ByteKey key = new ByteKey((byte) 29);
        DEFAULT = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), key);
    }
}
