package unnamed;

/**
 * Shared default KeyTemplate, built once when the class is loaded.
 */
public abstract class Defaults4 {
    public static final KeyTemplate DEFAULT;

    static {
        ByteKey key = new ByteKey((byte) 29);
        DEFAULT = new KeyTemplate(key, (byte) 0);
    }
}
