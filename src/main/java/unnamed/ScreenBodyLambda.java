package unnamed;

public final class ScreenBodyLambda implements BiCallback {
    public final DownloadStatus status;
    public final boolean showLoader;
    public final Callback onClick;
    public final Modifier3 modifier;
    public final short changed;

    public ScreenBodyLambda(DownloadStatus downloadStatus, boolean z, Callback callback, Modifier3 modifier3, int i) {
        this.status = downloadStatus;
        this.showLoader = z;
        this.onClick = callback;
        this.modifier = modifier3;
        // Narrowed to short, so only the low 16 bits of i survive. For example, 0x10001 becomes 1.
        this.changed = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is always set on the stored flags before they are updated and passed on.
        int updatedFlags = RecomposeScope.updateChangedFlags(this.changed | 1);
        DownloadsUi.showStatusIcon(this.status, this.showLoader, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
