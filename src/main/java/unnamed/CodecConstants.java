/*
 * Holds two objects built once at class initialization: a static composition local whose default
 * comes from a ByteSource, and a shared TvNavComposableLambda.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class CodecConstants {
    public static final ProvidableCompositionLocal KEY_TEMPLATE;
    public static final TvNavComposableLambda BYTE_CODEC;

    static {
        ByteSource byteSource = new ByteSource((byte) 15);
        KEY_TEMPLATE = CompositionLocalKt.staticCompositionLocalOf(byteSource);
        BYTE_CODEC = new TvNavComposableLambda((byte) 16);
    }
}
