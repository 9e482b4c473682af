/*
 * Task contract that accepts proposals, reports whether it is active, can be cancelled, and
 * produces a TrackSink.
 */
package unnamed;

public interface CancellableTask {
    boolean accept(Proposal proposal);

    boolean isActive();

    void cancel();

    TrackSink apply();
}
