package unnamed;

public abstract class TextStyleDefaults {
    public static final Scope fontRegular;
    public static final Scope fontMedium;
    public static final Scope fontLight;

    static {
        // Built but not kept; only the three font scopes below can be reached.
        new Scope(-39202156, LambdaBlocks.spareBlock, false);
        fontRegular = new Scope(1582488484, LambdaBlocks.regularBlock, false);
        fontMedium = new Scope(414328099, LambdaBlocks.mediumBlock, false);
        fontLight = new Scope(-1514016380, LambdaBlocks.lightBlock, false);
    }
}
