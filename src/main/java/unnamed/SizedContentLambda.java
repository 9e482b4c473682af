package unnamed;

public final class SizedContentLambda implements BinaryFunction {
    public final MovieCardState state;
    public final float minWidth;
    public final float minHeight;
    public final Callback picture;
    public final Callback text;

    /**
     * The flags argument is never read.
     */
    public SizedContentLambda(MovieCardState state, float minWidth, float minHeight, Callback picture, Callback text,
            @SuppressWarnings("unused") int flags) {
        this.state = state;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.picture = picture;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerArg = (Composer) composer;
        // The incoming changed argument is ignored. The flags always derive from the fixed value
        // 433.
        int intValue = Changed.updateChangedFlags(433);
        DownloadsUi.showMovieCard(this.state, this.minWidth, this.minHeight, this.picture,
                this.text, composerArg, intValue);
        return Unit.INSTANCE;
    }
}
