package unnamed;

public abstract class CodecConstants {
    public static final KeyTemplate KEY_TEMPLATE;
    public static final TvNavComposableLambda BYTE_CODEC;

    static {
        // Both constants are created once at class load and then shared.
        ByteSource byteSource = new ByteSource((byte) 15);
        KEY_TEMPLATE = new KeyTemplate(byteSource, (byte) 1);
        BYTE_CODEC = new TvNavComposableLambda((byte) 16);
    }
}
