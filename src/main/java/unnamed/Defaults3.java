/*
 * Holds one shared OpCodes instance, built with argument 0, as a constant.
 */
package unnamed;

public abstract class Defaults3 {
    public static final OpCodes defaultOptions = new OpCodes(0);
}
