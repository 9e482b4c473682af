package unnamed;

/**
 * Holds the shared default key template, built once when the class loads.
 */
public abstract class DefaultConfigs {
    public static final KeyTemplate DEFAULT_CONFIG;

    static {
        KeyParams params = new KeyParams((byte) 16);
        DEFAULT_CONFIG = new KeyTemplate(params, (byte) 1);
    }
}
