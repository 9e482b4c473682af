package unnamed;

/**
 * Recomposition callback that calls [Composer2.renderWithDefaults] again with the captured
 * arguments.
 */
public final class ModifiedLambda implements SuspendFunction2 {
    public final Lambda1 onClick;
    public final Modifier3 modifier;
    public final Lambda1 onLongClick;
    public final byte changed;
    public final byte defaults;
    public ModifiedLambda(Lambda1 onClick, Modifier3 modifier, Lambda1 onLongClick, int changed, int defaults)
    {
        this.onClick = onClick;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        // changed and defaults are narrowed to byte, so only their low 8 bits survive.
        this.changed = (byte) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        UiComposer uz = (UiComposer) composer;
        ((Integer) changedFlags).getClass();
        // Bit 0 is always set on the captured flags before they are passed on, whatever the caller
        // supplied.
        int changedBits = Changed.updateChangedFlags(this.changed | 1);
        Composer2.renderWithDefaults(onClick, modifier, onLongClick, uz, changedBits, defaults);
        return UnitValue.INSTANCE;
    }
}
