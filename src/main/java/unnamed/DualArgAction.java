/*
 * Composable lambda that renders a labelled element from a captured provider and modifier. The
 * constructor used fixes variant: 0 renders through TypeRegistry.render and 1 through
 * SecondaryContent.render. invoke casts its first argument to Composer, null-checks the Integer,
 * and sends a fixed changed value, 1 or 385, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DualArgAction implements Function2 {
    public final byte variant;
    public final String label;
    public final Modifier config;
    public final Function0 provider;
    public final byte mode;

    /**
     * Differs from the other constructor only in the order of provider and config, so overload
     * resolution sets variant.
     */
    public DualArgAction(String label, Function0 provider, Modifier config, int unusedFlag, int mode) {
        this.variant = 0;
        this.label = label;
        this.provider = provider;
        this.config = config;
        // Narrowed to a byte, so 300 is stored as 44.
        this.mode = (byte) mode;
    }

    public DualArgAction(String label, Modifier config, Function0 provider, int unusedFlag, int mode) {
        this.variant = 1;
        this.label = label;
        this.config = config;
        this.provider = provider;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object modifier2, Object flags) {
        switch (this.variant) {
            case 0 -> {
                Composer composer = (Composer) modifier2;
                ((Integer) flags).getClass();
                TypeRegistry.render(RecomposeScopeImplKt.updateChangedFlags(1), this.mode, composer, this.provider, this.config, this.label);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) modifier2;
                ((Integer) flags).getClass();
                SecondaryContent.render(RecomposeScopeImplKt.updateChangedFlags(385), this.mode, composer, this.provider, this.config, this.label);
                return Unit.INSTANCE;
            }
        }
    }
}
