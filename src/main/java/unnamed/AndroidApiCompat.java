/*
 * Thin static wrappers around platform calls added in API level 31: the foreground-service start
 * exception, media-metrics event builders, picture-in-picture options, surface frame rate,
 * text-selection classification and log session IDs. Each method makes a single call. Callers can
 * therefore gate each call behind an SDK check and reach these types only on devices that have
 * them.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.PictureInPictureParams;
import android.app.PictureInPictureUiState;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.Surface;
import android.view.textclassifier.TextSelection;

public abstract class AndroidApiCompat {

    // --- ForegroundServiceStartNotAllowedException (API 31+) ---

    public static boolean isForegroundStartNotAllowed(Throwable th) {
        // True only for the exception thrown when a foreground service start is refused; any other
        // throwable, and null, gives false.
        return th instanceof ForegroundServiceStartNotAllowedException;
    }

    // --- TrackChangeEvent (API 31+) ---

    public static void setTrackStateActive(TrackChangeEvent.Builder builder) {
        // 1 is the track-on state; setTrackStateInactive sets 0 for off.
        builder.setTrackState(1);
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void enableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }

    public static void setAutoEnterEnabled(PictureInPictureParams.Builder builder, boolean z) {
        builder.setAutoEnterEnabled(z);
    }

    public static void queryStashed(PictureInPictureUiState pictureInPictureUiState) {
        pictureInPictureUiState.isStashed();
    }

    public static void setTrackStateInactive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void clearFrameRate(Surface surface) {
        // A frame rate of 0 removes this surface's frame-rate preference; the two zeros pick the
        // default compatibility and the change-only-if-seamless strategy.
        surface.setFrameRate(0.0f, 0, 0);
    }

    public static void setFrameRate(Surface surface, float f) {
        // Uses the same default compatibility and seamless-only strategy as clearFrameRate, but
        // passes a real rate such as 24f.
        surface.setFrameRate(f, 0, 0);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static boolean isNoneSessionId(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static boolean isForegroundStartNotAllowedState(IllegalStateException exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }
}
