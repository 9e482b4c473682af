/*
 * Plays a live stream by trying its candidate URLs in order on a lazily built ExoPlayer,
 * publishing Idle, Progress, Ready or Stopped through a state flow. play() resets everything,
 * stores the key and URL list, and starts the first URL. startPlayback() replaces the attempt job
 * with a new LiveAddonAttempt and loads the URL. tryNextUrl() moves to the next URL, or stops once
 * the list runs out. The player is built on first use, with buffering sized to device memory and a
 * LivePlaybackListener, and reset() cancels both jobs and empties the player.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.norteren.doevstream.core.network.api.StremioAddonService;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import java.util.concurrent.CancellationException;

public final class LiveAddonPlayer {
    public final Context context;
    public final StremioAddonService addonService;
    public final CoroutineScope scope;
    public final Lazy audioFlag;

    public volatile boolean paused;

    public final MutableStateFlow playingState;

    /**
     * The same flow object as playingState, assigned in the constructor.
     */
    public final MutableStateFlow playing;

    public final MutableStateFlow stateFlow;

    /**
     * A read-only view for observers; values are written through stateFlow.
     */
    public final StateFlow state;

    /**
     * Candidate stream URLs for the current key, tried in list order; attemptIndex is the position
     * of the one being tried.
     */
    public List urls;

    public int attemptIndex;

    public final ArrayDeque pending;

    /**
     * Holds the key given to play, not the URL being tried. After reset it is null, which makes
     * tryNextUrl return at once and isPlaybackActive report false.
     */
    public String currentUrl;

    /** Called with the current URL once its stream is ready. */
    public Function1 onReady;

    /**
     * Bound to the main looper, so work posted to it runs on the main thread.
     */
    public final Handler handler;

    /**
     * Both jobs are cancelled and cleared by reset. startPlayback also cancels the previous tryJob
     * before launching a new one.
     */
    public Job scopeJob;
    public Job tryJob;

    /**
     * Shared by the data source of the player built in getPlayer. It sends a desktop browser user
     * agent and follows redirects between http and https.
     */
    public final DefaultHttpDataSource.Factory httpFactory;

    public ExoPlayer player;

    /**
     * startTime, playedMs and ready are reset at the start of every attempt in startPlayback.
     */
    public long startTime;

    public long playedMs;

    public boolean ready;

    /** When the current stall began (0: not stalled). */
    public long stallStart;

    public volatile boolean firstFrameRendered;

    /** Whether the player is buffering. */
    public final MutableStateFlow bufferingState = StateFlowKt.MutableStateFlow(false);

    /** Nothing to play. */
    public static final class Idle {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    /** [url] is being tuned in (its next link is tried). */
    public static final class Progress {
        public final String url;

        public Progress(String url) {
            this.url = url;
        }
    }

    /** [url] plays. */
    public static final class Ready {
        public final String url;

        public Ready(String url) {
            this.url = url;
        }
    }

    /** None of [url]'s links played. */
    public static final class Stopped {
        public final String url;

        public Stopped(String url) {
            this.url = url;
        }
    }

    /** 0: whether the player leaves audio focus and noisy audio alone (a television, with no headphones to unplug). */
    public static final class Factory implements kotlin.jvm.functions.Function0 {
        private final LiveAddonPlayer player;
        private final byte kind;

        Factory(LiveAddonPlayer player, byte kind) {
            this.player = player;
            this.kind = kind;
        }

        @Override
        public Object invoke() {
            return ServiceChecker.isTelevision(player.context);
        }
    }

    public LiveAddonPlayer(Context context, StremioAddonService addonService, CoroutineScope scope) {
        this.context = context;
        this.addonService = addonService;
        this.scope = scope;
        this.stateFlow = StateFlowKt.MutableStateFlow(Idle.INSTANCE);
        this.state = FlowKt.asStateFlow(stateFlow);
        this.urls = CollectionsKt.emptyList();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchingSuspendLambda((byte) 22, null, this));
        this.pending = new ArrayDeque();
        this.handler = new Handler(Looper.getMainLooper());
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Safari/537.36")
                .setAllowCrossProtocolRedirects(true);
        this.httpFactory = factory;
        // Deferred, so the television check runs on the first getPlayer call rather than at
        // construction.
        this.audioFlag = LazyKt.lazy(new Factory(this, (byte) 0));
        this.playingState = StateFlowKt.MutableStateFlow(false);
        this.playing = playingState;
    }

    /**
     * Builds a short log label, or "-" when no key is set. It takes up to six characters after the
     * first colon (or from the start if there is none), an ellipsis, then the last eight
     * characters. For "live:abcdefgh123" this gives "abcdef…defgh123".
     */
    public final String getShortUrl() {
        String url = currentUrl;
        return url != null ? StringsKt.take(StringsKt.substringAfter(url, ':', url), 6) +
                "\u2026" + url.substring(url.length() - (url.length() < 8 ? url.length() : 8)) : "-";
    }

    /**
     * Active only when a player exists and is set to play when ready, playback is not paused, the
     * network is not blocked, and a key is current.
     */
    public final boolean isPlaybackActive() {
        Player player = this.player;
        if (player == null || !player.getPlayWhenReady() || paused) {
            return false;
        }
        return (ServiceChecker.isNetworkBlocked(context) || currentUrl == null) ? false : true;
    }

    /**
     * attemptIndex is incremented before the bounds check. With three URLs and attemptIndex at 2,
     * it becomes 3, so the attempt job is cancelled, the player is stopped and Stopped is
     * published. Otherwise Progress is published and the next URL is started.
     */
    public final void tryNextUrl() {
        String url = currentUrl;
        if (url == null) return;
        attemptIndex++;
        if (attemptIndex < urls.size()) {
            Progress progress = new Progress(url);
            stateFlow.setValue(progress);
            startPlayback((String) urls.get(attemptIndex));
            return;
        }
        Job tryJob = this.tryJob;
        if (tryJob != null) {
            tryJob.cancel((CancellationException) null);
        }
        Player player = this.player;
        if (player != null) {
            player.stop();
        }
        Stopped stopped = new Stopped(url);
        stateFlow.setValue(stopped);
    }

    /**
     * Builds the player once and caches it in player, so every later call returns the same
     * instance.
     */
    public final ExoPlayer getPlayer() {
        ExoPlayer player = this.player;
        if (player != null) return player;

        Context context = this.context;

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setExtensionRendererMode(1)
                .setEnableDecoderFallback(true);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(context)
                .setRenderersFactory(renderersFactory)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, httpFactory)));

        ActivityManager am = null;
        // The instanceof check leaves am null for a null or unexpected service, which keeps the
        // default load control.
        Object svc = context.getSystemService("activity");
        if (svc instanceof ActivityManager) {
            am = (ActivityManager) svc;
        }
        if (am != null) {
            boolean lowRam = am.isLowRamDevice();
            int mem = am.getMemoryClass();
            // Smaller buffers on devices with little memory
            if (lowRam || mem < 192) {
                // Used on low-RAM devices or when the memory class is below 192 MB. Playback
                // starts after 1.5 s of buffer (3 s after a rebuffer), and loading targets 5 to 8
                // s under a 24 MiB cap. Because size takes priority, the byte cap can end loading
                // before 5 s.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                        .setBufferDurationsMs(5000, 8000, 1500, 3000)
                        .setTargetBufferBytes(24 * 1024 * 1024)
                        .setPrioritizeTimeOverSizeThresholds(false)
                        .build();
                builder.setLoadControl(loadControl);
            }
        }

        ExoPlayer built = builder.build();

        // On devices that are not televisions, the player takes audio focus (the true flag) and
        // pauses when audio becomes noisy.
        if (!((Boolean) audioFlag.getValue())) {
            MutableStateFlow serviceState = PlaybackServiceLauncher.serviceState;
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build();

            built.setAudioAttributes(attrs, true);
            built.setHandleAudioBecomingNoisy(true);
        }

        TrackSelectionParameters params = built.getTrackSelectionParameters();
        boolean isTv = ServiceChecker.isTelevision(context);
        // Track type 3 is disabled on devices that are not televisions and enabled on televisions.
        TrackSelectionParameters updatedParams = params.buildUpon()
                .setTrackTypeDisabled(3, !isTv)
                .build();
        built.setTrackSelectionParameters(updatedParams);

        // The listener is attached once, when the player is built, and reports into this instance.
        built.addListener(new LivePlaybackListener(this));
        this.player = built;
        return built;
    }

    /**
     * Starts one attempt. It resets the per-attempt timing, launches a LiveAddonAttempt on the
     * main dispatcher stamped with this attempt's start time, and logs a redacted line. Only then
     * does it load the URL into the player, prepare it and set it to play.
     */
    public final void startPlayback(String url) {
        long sessionStart = System.currentTimeMillis();
        startTime = sessionStart;
        playedMs = 0L;
        ready = false;
        Job job = tryJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }

        Dispatchers defaultDispatcher = Dispatchers.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        tryJob = BuildersKt.launch(this.scope, mainDispatcher, CoroutineStart.DEFAULT,
                new LiveAddonAttempt(this, sessionStart, null));

        LogRedactor redactor = LogRedactor.INSTANCE;
        // Log suffix: up to five characters after the last dot, or of the whole URL when there is
        // no dot. For example, ".../index.m3u8" gives "m3u8".
        String extension = StringsKt.take(StringsKt.substringAfterLast(url, '.', url), 5);
        // attemptIndex + 1 makes the count one-based, so the second of three URLs logs "try 2/3".
        StringBuilder sb = new StringBuilder("start ").append(getShortUrl()).append(" try ").append(attemptIndex + 1).append("/");
        sb.append(urls.size());
        sb.append(" ");
        sb.append(extension);
        Log.i("LiveAddonPlayback", LogRedactor.redact(sb.toString()));

        ExoPlayer pl = getPlayer();
        pl.setMediaItem(MediaItem.fromUri(url));
        pl.prepare();
        pl.setPlayWhenReady(true);
    }

    /** Plays [key]'s candidate stream URLs, from the first; with none, it stops at once. */
    public final void play(String key, List urls) {
        // reset clears currentUrl and the URL list, so the new key and list must be assigned after
        // it.
        reset();
        currentUrl = key;
        this.urls = urls;
        attemptIndex = 0;
        if (urls.isEmpty()) {
            stateFlow.setValue(new Stopped(key));
            return;
        }
        stateFlow.setValue(new Progress(key));
        startPlayback((String) urls.get(0));
    }

    /**
     * Returns to Idle. It cancels both jobs, clears pending, the key and the URL list, and stops
     * and empties the player while keeping the instance for reuse.
     */
    public final void reset() {
        Job sJob = scopeJob;
        if (sJob != null) {
            sJob.cancel((CancellationException) null);
        }
        scopeJob = null;

        Job tJob = tryJob;
        if (tJob != null) {
            tJob.cancel((CancellationException) null);
        }
        tryJob = null;

        pending.clear();
        currentUrl = null;
        urls = CollectionsKt.emptyList();

        Player pl = player;
        if (pl != null) {
            pl.stop();
        }
        Player pl2 = player;
        if (pl2 != null) {
            pl2.clearMediaItems();
        }

        MutableStateFlow sf = stateFlow;
        sf.setValue(Idle.INSTANCE);
    }
}
