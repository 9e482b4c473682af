/*
 * Creates one composition-local key when the class loads and reads that key's current value
 * through a composer.
 */
package unnamed;

public abstract class LocalKeys {
    public static final CompositionLocalHolder localKey = new CompositionLocalHolder(new LocalKeyFactory(BaseCallbacks.defaultFactory, (byte) 5));

    public static pr8 current(uz0 composer) {
        return (pr8) ((zr2) composer).j(localKey);
    }
}
