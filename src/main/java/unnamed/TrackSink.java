/*
 * Sink contract in which only dispose must be implemented; the other hooks default to no-ops,
 * offset 0 and priority 0.
 */
package unnamed;

public interface TrackSink {
    default void attach(TrackSource source) {
    }

    default long getOffsetUs(int leaseHandle) {
        return 0L;
    }

    default int getPriority() {
        return 0;
    }

    default void onSeek(int leaseHandle, long positionUs) {
    }

    void dispose();
}
