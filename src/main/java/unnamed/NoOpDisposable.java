/*
 * TrackSink whose dispose does nothing, so disposing it has no effect.
 */
package unnamed;

public final class NoOpDisposable implements TrackSink {
    @Override
    public final void dispose() {
    }
}
