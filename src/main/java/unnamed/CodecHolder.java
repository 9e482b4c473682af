/*
 * Declares one shared composition local, keyTemplate, created once with a structural equality
 * policy and a ByteConfig built from the byte 9.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class CodecHolder {
    public static final ProvidableCompositionLocal keyTemplate;
    
    static {
        ByteConfig config = new ByteConfig(((byte) 9));
        keyTemplate = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), config);
    }
}
