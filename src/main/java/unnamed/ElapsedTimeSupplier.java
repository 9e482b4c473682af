/*
 * Adapts a player state to a time source by asking it for elapsed milliseconds, passing the stored
 * flag on every call.
 */
package unnamed;

public final class ElapsedTimeSupplier implements TimeSource {
    public final PlayerState clock;
    public final boolean useBootTime;

    public ElapsedTimeSupplier(PlayerState clock, boolean useBootTime) {
        this.clock = clock;
        this.useBootTime = useBootTime;
    }

    @Override
    public final long getMillis() {
        return this.clock.getElapsedMillis(this.useBootTime);
    }
}
