package unnamed;

/**
 * The state of the settings sync of HomeViewModel. Each field is volatile on its own; updating
 * several together is not atomic.
 */
public final class VolatileCache {

    public volatile String profileId;

    public volatile long lastSyncAt;

    public volatile boolean inProgress;
}
