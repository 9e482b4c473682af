/*
 * Declares two composition locals whose defaults come from OptionsFactory instances built with
 * bytes 12 and 13, both compared by structural equality.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ConstantsHolder {
    public static final ProvidableCompositionLocal firstOptions;
    public static final ProvidableCompositionLocal secondOptions;

    static {
        OptionsFactory dangerousOptionsFactory = new OptionsFactory((byte) 12);
        // Structural equality means a newly provided value that equals the old one does not
        // recompose readers.
        firstOptions = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), dangerousOptionsFactory);
        OptionsFactory dangerousOptionsFactory2 = new OptionsFactory((byte) 13);
        secondOptions = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), dangerousOptionsFactory2);
    }
}
