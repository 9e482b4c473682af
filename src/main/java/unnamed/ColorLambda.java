package unnamed;

/**
 * Recomposition callback that calls [MiscHelpers.ScrimLabel] again with the captured arguments.
 */
public final class ColorLambda implements SuspendFunction2 {
    public final long color;
    public final float width;
    public final Modifier3 modifier;
    public final int changed;
    public final byte flags;
    public ColorLambda(long color, float width, Modifier3 modifier, int changed, int changedExtra, int flags)
    {
        this.color = color;
        this.width = width;
        this.modifier = modifier;
        this.changed = changed;
        // flags is narrowed to byte, so only its low 8 bits survive.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        UiComposer uz = (UiComposer) composer;
        ((Integer) changedFlags).getClass();
        // Always passes 1 as changed flags. The stored changed value reaches ScrimLabel as an
        // ordinary argument instead.
        int changedBits = Changed.updateChangedFlags(1);
        MiscHelpers.ScrimLabel(color, width, modifier, changed, uz, changedBits, flags);
        return UnitValue.INSTANCE;
    }
}
