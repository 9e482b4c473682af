package unnamed;

/**
 * Both templates are built once at class initialisation, from factories with different ids but the
 * same variant.
 */
public abstract class ConstantsHolder {
    public static final KeyTemplate firstOptions;
    public static final KeyTemplate secondOptions;

    static {
        OptionsFactory dangerousOptionsFactory = new OptionsFactory((byte) 12);
        firstOptions = new KeyTemplate(dangerousOptionsFactory, (byte) 0);
        OptionsFactory dangerousOptionsFactory2 = new OptionsFactory((byte) 13);
        secondOptions = new KeyTemplate(dangerousOptionsFactory2, (byte) 0);
    }
}
