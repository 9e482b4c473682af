/*
 * initialValue is always 0; the clock reading in the static block is not stored.
 */
package unnamed;

public abstract class StartupTimer {
    public static final int initialValue;

    static {
        System.currentTimeMillis();
        initialValue = 0;
    }
}
