package unnamed;

public final class DelayedBlock implements SuspendFunction2 {
    public final long durationMs;
    public final BlockState state;
    public final Modifier3 modifier;

    public DelayedBlock(long durationMs, BlockState state, Modifier3 modifier, int defaults) {
        this.durationMs = durationMs;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int updateChangedFlags = Changed.updateChangedFlags(1);
        // The caller's changed flags are ignored; a fixed value goes through updateChangedFlags on
        // every call.
        AuthClients.LoadingScreen(this.durationMs, this.state, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
