package unnamed;

public final class ConfiguredBlock implements SuspendFunction2 {
    public final boolean enabled;
    public final Callback onClick;
    public final ComposableLambda content;
    public final Modifier3 modifier;
    public final boolean isLoadingState;
    public final SuspendFunction2 onDismiss;
    public final boolean isVisible;
    public final ColorSet colors;

    public ConfiguredBlock(boolean enabled, Callback onClick, ComposableLambda content, Modifier3 modifier, boolean isLoadingState, SuspendFunction2 onDismiss, boolean isVisible, ColorSet colors, int defaults) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.isLoadingState = isLoadingState;
        this.onDismiss = onDismiss;
        this.isVisible = isVisible;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The caller's changed flags are ignored; the fixed value passes through
        // updateChangedFlags instead.
        int updateChangedFlags = Changed.updateChangedFlags(196993);
        ConfiguredContents.render(this.enabled, this.onClick, this.content, this.modifier, this.isLoadingState, this.onDismiss, this.isVisible, this.colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
