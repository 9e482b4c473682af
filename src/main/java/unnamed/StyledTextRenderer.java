/*
 * Recompose callback that calls GoogleAuthSection.GoogleSignInButton again with the captured click
 * handler and flags, always using the empty Modifier. The Integer argument from Compose is only
 * null-checked; the captured flags are used in its place.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StyledTextRenderer implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean loading;
    public final boolean outline;
    public final short changedFlags;
    public final byte defaultFlags;

    public StyledTextRenderer(Function0 callback, boolean z, boolean z2, boolean z3, int i, int i2) {
        this.onClick = callback;
        this.enabled = z;
        this.loading = z2;
        this.outline = z3;
        // Narrowing to short and byte keeps only the low 16 and 8 bits of the ints passed in.
        this.changedFlags = (short) i;
        this.defaultFlags = (byte) i2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured changed flags, then normalizes them with
        // updateChangedFlags before passing them on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GoogleAuthSection.GoogleSignInButton(this.onClick, Modifier.Companion, this.enabled, this.loading, this.outline, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
