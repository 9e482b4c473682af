package unnamed;

/**
 * variant is chosen by constructor: provider before config gives 0, config before provider gives
 * 1. unusedFlag is ignored.
 */
public final class DualArgAction implements SuspendFunction2 {
    public final byte variant;
    public final String label;
    public final Modifier3 config;
    public final Callback provider;
    public final byte mode;

    public DualArgAction(String label, Callback provider, Modifier3 config, int unusedFlag, int mode) {
        this.variant = 0;
        this.label = label;
        this.provider = provider;
        this.config = config;
        this.mode = (byte) mode;
    }

    public DualArgAction(String label, Modifier3 config, Callback provider, int unusedFlag, int mode) {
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
                // flags is only type-checked and its value is unused. The call is rebuilt from the
                // stored fields.
                ComposeContext composer = (ComposeContext) modifier2;
                ((Integer) flags).getClass();
                TypeRegistry.render(Changed.updateChangedFlags(1), this.mode, composer, this.provider, this.config, this.label);
                return UnitValue.INSTANCE;
            }
            default -> {
                ComposeContext composer = (ComposeContext) modifier2;
                ((Integer) flags).getClass();
                SecondaryContent.render(Changed.updateChangedFlags(385), this.mode, composer, this.provider, this.config, this.label);
                return UnitValue.INSTANCE;
            }
        }
    }
}
