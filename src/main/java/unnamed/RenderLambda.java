/*
 * Holds a button's arguments so the sign-in button composable can run again with a fresh Composer.
 * invoke takes the Composer from its first argument, ignores the second and passes the stored
 * callback, modifier, booleans, elevation, flags and mode to the button.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class RenderLambda implements Function2 {
    public final Function0 $tmp0;
    public final Modifier $shape;
    public final boolean $enabled;
    public final boolean $loading;
    public final float $elevation;
    public final short $flags;
    public final byte $mode;

    public RenderLambda(Function0 callback, Modifier modifier3, boolean enabled, boolean loading, float elevation, int flags, int mode) {
        this.$tmp0 = callback;
        this.$shape = modifier3;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$elevation = elevation;
        // Narrowing keeps only the low 16 bits of flags and the low 8 bits of mode.
        this.$flags = (short) flags;
        this.$mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        // Setting the lowest bit before updateChangedFlags marks this call as a forced re-run of
        // the composable.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        GoogleAuthSection.GoogleSignInButton(this.$tmp0, this.$shape, this.$enabled, this.$loading, this.$elevation, composer, updateChangedFlags, this.$mode);
        return Unit.INSTANCE;
    }
}
