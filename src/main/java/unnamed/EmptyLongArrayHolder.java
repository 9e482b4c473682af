/*
 * Holds a shared zero-length long array, and constructs a q45 with argument 0 when the class
 * loads.
 */
package unnamed;

public abstract class EmptyLongArrayHolder {
    static {
        new q45(0);
    }

    public static final long[] EMPTY_LONGS = new long[0];
}
