package unnamed;

public final class ComposeRenderBlock implements Function2Like {
    public final float radius;
    public final ModifierChain shape;
    public final int changedFlags;

    public ComposeRenderBlock(float radius, ModifierChain shape, int changedFlags) {
        this.radius = radius;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        ComposeScope s = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed only as a type check; bit 1 is always set in the flags
        // passed on.
        DownloadsUi.showProgressBar(this.radius, this.shape, s, ComposeUtils.updateChangedFlags(changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
