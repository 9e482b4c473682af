/*
 * Creates one static eq7, from an in5 built with byte 3, when the class loads.
 */
package unnamed;

public abstract class SharedStoreHolder {
    public static final eq7 sharedStore;

    static {
        in5 byteConfig = new in5((byte) 3);
        sharedStore = new eq7(byteConfig);
    }
}
