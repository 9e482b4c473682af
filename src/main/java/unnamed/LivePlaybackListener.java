/*
 * Feeds media3 player events back into a LiveAddonPlayer. It times and logs stalls and first
 * frames, publishes buffering and ready state through the addon's flows, and moves playback to the
 * next URL when a stream ends, fails or has no decodable video. The listener keeps no state of its
 * own: every handler reads and writes the addon's fields, such as stallStart, currentUrl,
 * attemptIndex and firstFrameRendered. All log text passes through LogRedactor before it is
 * written.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LivePlaybackListener implements Player.Listener {
    public final LiveAddonPlayer addon;

    public LivePlaybackListener(LiveAddonPlayer addon) {
        this.addon = addon;
    }

    @Override public final void onIsPlayingChanged(boolean isPlaying) {
        LiveAddonPlayer a = this.addon;
        Player p = a.player;
        // Without a player there is nothing to inspect, so the update is ignored, stall end
        // included.
        if (p == null) return;
        // A stall is not playing while wanting to play and buffering. The start time is saved, and
        // a LiveStallWatch coroutine on the main dispatcher gets that same timestamp.
        if (!isPlaying && p.getPlayWhenReady() && p.getPlaybackState() == Player.STATE_BUFFERING) {
            a.stallStart = System.currentTimeMillis();
            android.util.Log.i("LiveAddonPlayback", LogRedactor.redact("stall start ".concat(a.getShortUrl())));
            BuildersKt.launch(a.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LiveStallWatch(a, a.stallStart, null));
        }
        // A stallStart above 0 marks an open stall, and resetting it to 0 makes the end log fire
        // only once. Example: a stall started at 1000 ms and playback resumed at 3500 ms logs
        // after 2500 ms.
        if (isPlaying && a.stallStart > 0) {
            String short_ = a.getShortUrl();
            long elapsed = System.currentTimeMillis() - a.stallStart;
            StringBuilder msg = new StringBuilder("stall end ");
            msg.append(short_);
            msg.append(" after ");
            msg.append(elapsed);
            msg.append(" ms");
            android.util.Log.i("LiveAddonPlayback", LogRedactor.redact(msg.toString()));
            a.stallStart = 0L;
        }
    }

    @Override public final void onPlaybackStateChanged(int state) {
        LiveAddonPlayer a = this.addon;
        MutableStateFlow stateFlow = a.stateFlow;
        MutableStateFlow bufferingFlow = a.bufferingState;
        // The buffering flow is updated before the URL check, so it follows the state even when no
        // URL is current.
        bufferingFlow.setValue(state == Player.STATE_BUFFERING);
        String u = a.currentUrl;
        if (u == null) return;
        // Ready is emitted only on a change from a non-Ready value, so onReady runs once per
        // period of readiness, not on every STATE_READY.
        if (state == Player.STATE_READY && !(stateFlow.getValue() instanceof LiveAddonPlayer.Ready)) {
            stateFlow.setValue(new LiveAddonPlayer.Ready(u));
            Function1 readyHandler = a.onReady;
            if (readyHandler != null) {
                readyHandler.invoke(u);
            }
        }
        // An ended live stream is treated like a dead link, and playback moves on.
        if (state == Player.STATE_ENDED) {
            a.tryNextUrl();
        }
    }

    @Override public final void onPlayerError(PlaybackException error) {
        String errCode = error.getErrorCodeName();
        LiveAddonPlayer a = this.addon;
        String short_ = a.getShortUrl();
        // The attempt number is shown 1-based. Example: attemptIndex 0 with 3 URLs logs try 1/3.
        int idx = a.attemptIndex + 1;
        int n = a.urls.size();
        StringBuilder msg = new StringBuilder("stream failed: ");
        msg.append(errCode);
        msg.append(" (");
        msg.append(short_);
        msg.append(" try ");
        msg.append(idx);
        msg.append("/");
        msg.append(n);
        msg.append(")");
        android.util.Log.w("LiveAddonPlayback", LogRedactor.redact(msg.toString()));
        // Falling behind the live window keeps the same URL: the player jumps to the default
        // position and prepares again. Every other error moves to the next URL.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            Player p = a.player;
            if (p != null) {
                p.seekToDefaultPosition();
                p.prepare();
            }
        } else {
            a.tryNextUrl();
        }
    }

    @Override public final void onRenderedFirstFrame() {
        LiveAddonPlayer a = this.addon;
        String short_ = a.getShortUrl();
        // Measured from the addon's startTime. The flag set afterwards records that a frame has
        // been shown.
        long elapsed = System.currentTimeMillis() - a.startTime;
        StringBuilder msg = new StringBuilder("first frame ");
        msg.append(short_);
        msg.append(" after ");
        msg.append(elapsed);
        msg.append(" ms");
        String text = msg.toString();
        android.util.Log.i("LiveAddonPlayback", LogRedactor.redact(text));
        a.firstFrameRendered = true;
    }

    @Override public final void onTracksChanged(Tracks tracks) {
        Iterable<Tracks.Group> groups = tracks.getGroups();
        Collection<String> descriptions = new ArrayList();
        for (Object entry : groups) {
            Tracks.Group group = (Tracks.Group) entry;
            String mime2;
            // Only audio and video groups are described; every other track type is left out of the
            // log.
            switch (group.getType()) {
                case C.TRACK_TYPE_AUDIO:
                    mime2 = "audio";
                    break;
                case C.TRACK_TYPE_VIDEO:
                    mime2 = "video";
                    break;
                default:
                    mime2 = null;
                    break;
            }

            if (mime2 != null) {
                // Each group is summarised by its first format only.
                Format format = group.getTrackFormat(0);

                // Example entry: video=video/avc(avc1.64001f) 1920x1080 supported=true
                // selected=true. Audio entries have no size.
                String resolution = group.getType() == C.TRACK_TYPE_VIDEO
                        ? " " + format.width + "x" + format.height
                        : "";

                String codecs = format.sampleMimeType;
                String codecDetail = "";

                String extra = format.codecs;
                if (extra != null) {
                    codecDetail = "(" + extra + ")";
                }

                boolean supported = group.isSupported();
                boolean selected = group.isSelected();

                String description = new StringBuilder(mime2).append("=").append(codecs).append(codecDetail).append(resolution)
                        .append(" supported=")
                        .append(supported)
                        .append(" selected=")
                        .append(selected)
                        .toString();

                descriptions.add(description);
            }
        }
        List<String> descList = (List<String>) descriptions;
        LiveAddonPlayer a = this.addon;
        String short_ = a.getShortUrl();
        // A limit of -1 joins every entry. An empty result logs none.
        String joinedDescriptions = CollectionsKt.joinToString(descList, "; ", "", "", -1, "...", null);

        android.util.Log.i("LiveAddonPlayback", LogRedactor.redact(
                "tracks " + short_ + ": " + (joinedDescriptions.length() == 0 ? "none" : joinedDescriptions)));

        Iterable<Tracks.Group> groupsList = tracks.getGroups();
        Collection<Tracks.Group> videoGroups = new ArrayList<>();
        for (Object entry : groupsList) {
            Tracks.Group g2 = (Tracks.Group) entry;
            if (g2.getType() == C.TRACK_TYPE_VIDEO) {
                videoGroups.add(g2);
            }
        }

        // Switch to the next link when video tracks exist but none can be decoded.
        if (!videoGroups.isEmpty()) {
            // One supported video group is enough to keep the current link.
            for (Tracks.Group g3 : videoGroups) {
                if (g3.isSupported()) {
                    return;
                }
            }
            LiveAddonPlayer a2 = this.addon;
            String short4 = a2.getShortUrl();
            android.util.Log.w("LiveAddonPlayback", LogRedactor.redact(
                    "video not decodable here (" + short4 + "): next link"));
            // The retry is posted to the addon's handler instead of running inside this callback.
            a2.handler.post(new AddonRetry(a2, (byte) 19));
        }
    }
}
