package unnamed;

/**
 * Each field is volatile on its own; updating several together is not atomic.
 */
public final class VolatileCache {

    public volatile String token;

    public volatile long timestamp;

    public volatile boolean ready;
}
