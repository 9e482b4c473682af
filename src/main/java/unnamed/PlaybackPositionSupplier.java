/*
 * Position supplier built from a fixed snapshot of position, update time and playback speed. Each
 * call to get passes these three values to SimpleBasePlayer.PositionSupplier.b and returns its
 * result.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlaybackPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final long lastUpdateMs;
    public final float playbackSpeed;
    public final long positionUs;

    public PlaybackPositionSupplier(long positionUs, long lastUpdateMs, float f) {
        this.positionUs = positionUs;
        this.lastUpdateMs = lastUpdateMs;
        this.playbackSpeed = f;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        return SimpleBasePlayer.PositionSupplier.b(this.positionUs, this.playbackSpeed, this.lastUpdateMs);
    }
}
