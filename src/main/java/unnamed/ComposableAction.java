/*
 * Composable lambda that replays one of two StateUtils content calls with arguments captured at
 * construction. A kind of 0 calls primaryContent with PrimaryItem and PrimaryOptions; any other
 * kind calls secondaryContent with the secondary types. invoke takes the Composer and an Integer
 * changed value. The Integer is only null-checked; the captured flags, with bit 0 set, are passed
 * through updateChangedFlags. first and second are cast only when invoke runs, so if they do not
 * match kind, the call throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableAction implements Function2 {
    /**
     * Chooses the branch in invoke: 0 for primary content, any other value for secondary content.
     */
    public final byte kind;
    public final Modifier scope;
    public final SignInState dispatcher;
    public final ContentConfig context;
    /**
     * Cast to PrimaryItem or SecondaryItem, depending on kind.
     */
    public final Object first;
    /**
     * Cast to PrimaryOptions or SecondaryOptions, depending on kind.
     */
    public final Object second;
    public final ActionCallback callback;
    public final boolean flag;
    public final ThemeColorsValue owner;
    public final Function1 handler;
    public final int flags;
    public final short mask;

    public ComposableAction(Modifier scope,
                            SignInState dispatcher,
                            ContentConfig context,
                            Object first,
                            Object second,
                            ActionCallback callback,
                            boolean flag,
                            ThemeColorsValue owner,
                            Function1 handler,
                            int flags,
                            int mask,
                            byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.context = context;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flag = flag;
        this.owner = owner;
        this.handler = handler;
        this.flags = flags;
        // Narrowed to 16 bits, so 0x10001 is stored as 1.
        this.mask = (short) mask;
    }

    @Override
    public final Object invoke(Object modifier2, Object changed) {
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                PrimaryItem firstArg = (PrimaryItem) first;
                PrimaryOptions secondArg = (PrimaryOptions) second;
                Composer composer = (Composer) modifier2;
                ((Integer) changed).getClass();
                // Sets bit 0 before the flags pass through updateChangedFlags; with flags 6 the
                // input is 7.
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StateUtils.primaryContent(
                        this.scope,
                        this.dispatcher,
                        this.context,
                        firstArg,
                        secondArg,
                        this.callback,
                        this.flag,
                        this.owner,
                        this.handler,
                        composer,
                        changedBits,
                        this.mask
                );
                return unit;
            }
            // Handles every kind other than 0.
            default: {
                SecondaryItem firstArg = (SecondaryItem) first;
                SecondaryOptions secondArg = (SecondaryOptions) second;
                Composer composer = (Composer) modifier2;
                ((Integer) changed).getClass();
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StateUtils.secondaryContent(
                        this.scope,
                        this.dispatcher,
                        this.context,
                        firstArg,
                        secondArg,
                        this.callback,
                        this.flag,
                        this.owner,
                        this.handler,
                        composer,
                        changedBits,
                        this.mask
                );
                return unit;
            }
        }
    }
}
