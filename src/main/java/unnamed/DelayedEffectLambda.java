package unnamed;

public final class DelayedEffectLambda implements SuspendFunction2 {
    public final boolean enabled;
    public final Callback block;
    public final Modifier3 scope;
    public final long delayMillis;
    public final byte changed;

    public DelayedEffectLambda(boolean enabled, Callback block, Modifier3 scope, long delayMillis, int changed) {
        this.enabled = enabled;
        this.block = block;
        this.scope = scope;
        this.delayMillis = delayMillis;
        // Only the low 8 bits of the changed flags are kept.
        this.changed = (byte) changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked to be an Integer and is otherwise ignored.
        uz0 composer = (uz0) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before Changed.b0, so stored flags of 6 are passed on as 7.
        int flags = Changed.b0(this.changed | 1);
        DelayedEffectKt.DelayedEffect(this.enabled, this.block, this.scope, this.delayMillis, composer, flags);
        return aj8.a;
    }
}
