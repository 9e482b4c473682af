/*
 * Collects Media3 playback diagnostics. Decoder, audio-track and format events are logged as soon
 * as they arrive, while rebuffer count and time, dropped frames, the latest bandwidth estimate and
 * the current video format build up in public fields. The dropped-frame and bandwidth callbacks
 * call tick, which writes a summary only when at least TICK_MS has passed since the last one.
 * Reaching the ended or idle state always forces a summary. The started flag and bufferingStartMs
 * link the BUFFERING and READY callbacks, and every message passes through LogRedactor.redact
 * before Log.d.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Media3 playback diagnostics. All output goes through {@link LogRedactor} before it is logged.
 */
public final class PlaybackStatsListener implements AnalyticsListener {
    private static final String TAG = "PlaybackStats";
    /**
     * Minimum gap between tick summaries. lastLogMs starts at 0 and elapsedRealtime counts from
     * boot, so the first tick logs once the device has been up this long.
     */
    private static final long TICK_MS = 30_000L;

    /**
     * Shown in every summary. It stays "?" until the first video format change.
     */
    public String videoFormat = "?";
    /**
     * Replaced by each estimate. The summary divides it by 1000, so 2500000 prints as bw=2500kbps.
     */
    public long bandwidth;
    public int rebufferCount;
    public long rebufferMs;
    public int droppedFrames;
    /**
     * Elapsed-realtime start of the rebuffer now open. 0 means no counted rebuffer is in progress.
     */
    public long bufferingStartMs;
    public long lastLogMs;
    public boolean started;

    @Override
    public void onVideoDecoderInitialized(EventTime t, String decoderName, long init, long delta) {
        Log.d(TAG, LogRedactor.redact("decoder " + decoderName));
    }

    @Override
    public void onAudioDecoderInitialized(EventTime t, String decoderName, long init, long delta) {
        Log.d(TAG, LogRedactor.redact("audio decoder " + decoderName));
    }

    @Override
    public void onAudioTrackInitialized(EventTime t, AudioSink.AudioTrackConfig config) {
        Log.d(TAG, LogRedactor.redact(
                "audio track encoding=" + config.encoding
                        + " ch=" + config.channelConfig
                        + " tunneling=" + config.tunneling
                        + " offload=" + config.offload));
    }

    @Override
    public void onVideoInputFormatChanged(EventTime t, Format videoOutputFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
        // Integer division truncates toward zero, so an unknown bitrate of Format.NO_VALUE (-1)
        // prints as 0kbps.
        videoFormat = videoOutputFormat.sampleMimeType + " " + videoOutputFormat.codecs
                + " " + videoOutputFormat.width + "x" + videoOutputFormat.height
                + " " + videoOutputFormat.frameRate + "fps " + videoOutputFormat.bitrate / 1000 + "kbps";
        Log.d(TAG, LogRedactor.redact("video format " + videoFormat));
    }

    @Override
    public void onAudioInputFormatChanged(EventTime t, Format audioOutputFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
        Log.d(TAG, LogRedactor.redact(
                "audio format " + audioOutputFormat.sampleMimeType
                        + " " + audioOutputFormat.codecs
                        + " ch=" + audioOutputFormat.channelCount
                        + " " + audioOutputFormat.sampleRate + "Hz "
                        + audioOutputFormat.bitrate / 1000 + "kbps"));
    }

    @Override
    public void onDroppedVideoFrames(EventTime t, int droppedFrames, long elapsedMs) {
        // Adds each batch to a running total that nothing in this class resets.
        this.droppedFrames += droppedFrames;
        tick("tick");
    }

    @Override
    public void onPlaybackStateChanged(EventTime t, int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                // Buffering before the first ready state is not counted as a rebuffer.
                if (started) {
                    rebufferCount++;
                    // Another BUFFERING event while started counts again and restarts the timer.
                    bufferingStartMs = SystemClock.elapsedRealtime();
                }
                break;
            case Player.STATE_READY:
                // Only a counted rebuffer leaves a nonzero start. For example, buffering at 10000
                // ms and ready at 12500 ms adds 2500 to rebufferMs.
                if (bufferingStartMs > 0) {
                    rebufferMs += SystemClock.elapsedRealtime() - bufferingStartMs;
                    bufferingStartMs = 0;
                }
                // This is set after the READY check, so the initial buffering phase never adds
                // time.
                started = true;
                break;
            case Player.STATE_ENDED:
            case Player.STATE_IDLE:
                // Ignores the TICK_MS gap and logs at once.
                log("end");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBandwidthEstimate(EventTime t, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        bandwidth = bitrateEstimate;
        tick("tick");
    }

    private void tick(String reason) {
        long now = SystemClock.elapsedRealtime();
        // With lastLogMs = 40000, a tick at 65000 is skipped (25000 < 30000), and a tick at 70000
        // logs.
        if (now - lastLogMs >= TICK_MS) {
            log(reason);
        }
    }

    public final void log(String reason) {
        // Any summary, forced or periodic, restarts the TICK_MS wait for tick.
        lastLogMs = SystemClock.elapsedRealtime();
        String msg = reason
                + " rebuffers=" + rebufferCount
                + " rebufferMs=" + rebufferMs
                + " dropped=" + droppedFrames
                + " bw=" + (bandwidth / 1000) + "kbps"
                + " video=" + videoFormat;
        Log.d(TAG, LogRedactor.redact(msg));
    }
}
