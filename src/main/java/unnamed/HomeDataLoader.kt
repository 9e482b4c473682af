/*
 * Holds suspend helpers that load screen data into Compose MutableState holders or into a flow.
 * Playback preparation turns a callback's code into an empty callback or a retry value. The
 * suggestion loader waits for the channel guide and selects the first recent channel still on
 * offer. The backdrop loader fetches a frame and keeps it only when a blur read-back check allows
 * it. The realtime helper streams inserts for one session and removes its channel when collection
 * ends, and the episode helper toggles watched state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// The loaders' bodies (runExclusive, the library's MutatorMutex.mutate, moved to HomeDataLoaderLibraryCases).
object HomeDataLoader {

    /**
     * Uses the activity when present, otherwise the context. A null code from onResult calls
     * onEmpty, -1 changes nothing more, and any other code is stored in retry.
     */
    private suspend fun loadPlaybackState(activity: Activity?, context: Context, onResult: suspend (PreparedPlayback) -> Int?, onEmpty: () -> Unit, isLoading: MutableState<Boolean>, retry: MutableState<Int?>) {
        val value = activity ?: context
        val prepared = PlaybackPreparer.prepare(value)
        val code = onResult(prepared)
        // Cleared only after onResult returns, so a throwing onResult leaves isLoading unchanged.
        isLoading.value = false
        if (code == null) {
            onEmpty()
        } else if (code != -1) {
            retry.value = code
        }
    }

    private suspend fun refreshSuggestions(model: ChannelGuideModel, isLoading: MutableState<Boolean>, suggestions: MutableState<List<Channel>>, ready: MutableState<Boolean>, selected: MutableState<String?>, visibleChannels: MutableState<List<Channel>>) {
        // Returns without touching any state while a load is running, when there are no
        // suggestions, or once ready is set.
        if (isLoading.value || suggestions.value.isEmpty() || ready.value) return
        isLoading.value = true
        delay(1200L)
        // After a fixed 1200 ms pause this waits up to 8000 ms for ChannelsLoaded. A timeout
        // yields null rather than throwing, which is why the state is checked again below.
        withTimeoutOrNull(8000L) { model.loadState.first { it == ChannelsLoaded } }
        var match: Channel? = null
        if (model.loadState.value == ChannelsLoaded) {
            val grouped = model.groups.value.values.flatMap { it.channels }
            val all = grouped + model.channels.value
            // Extra channels come first, so firstOrNull prefers them over guide channels with the
            // same id.
            val candidates = model.extraChannels.value + all
            // First recently watched channel that is still available in the guide
            val found = model.history.recents.value.asSequence()
                .filterNot(ChannelGuideFilter(0))
                .firstNotNullOfOrNull { recent ->
                    candidates.firstOrNull { it.id == recent.id && it.source !is ExternalSource && !it.isUnavailable() }
                }
            if (found != null && model.canAutoPlay(found, ChannelGuideFilter(1))) {
                match = found
            }
        }
        if (match != null) {
            selected.value = match.id
            // Falls back to the current suggestions when channelsFor returns null.
            visibleChannels.value = model.channelsFor(match) ?: suggestions.value
            if (match.source is LiveSource) {
                // Only a live-source match marks the guide ready.
                ready.value = true
            }
        }
    }

    private suspend fun loadBackdrop(mw: BackdropLayer, state: MutableState<FrameImage?>, enabled: MutableState<Boolean>, size: MutableState<FrameSize>) {
        state.value = null
        // The old backdrop is cleared first. The method then stops when the feature is disabled or
        // the packed size is zero.
        if (!enabled.value || size.value.packed == 0L) return
        delay(1000L)
        // Any exception from fetchBackdrop becomes null, so state ends as null.
        val frame = runCatching { mw.fetchBackdrop() }.getOrNull()
        var result: FrameImage? = null
        if (frame != null) {
            val w = frame.bitmap.width
            val h = frame.bitmap.height
            // Frames narrower or shorter than 8 pixels are dropped.
            if (w >= 8 && h >= 8) {
                val argb = IntArray(w * h)
                var bmp = ImageUtils.toBitmap(frame)
                // Hardware bitmaps cannot be read directly, so a software copy is read and released
                val copied = bmp.config == Bitmap.Config.HARDWARE
                if (copied) {
                    bmp = bmp.copy(Bitmap.Config.ARGB_8888, false)
                }
                bmp.getPixels(argb, 0, w, 0, 0, w, h)
                if (copied) {
                    bmp.recycle()
                }
                val pixels = PixelBuffer()
                pixels.pixels = argb
                pixels.width = w
                // For h = 720, brandBand is 90, so the bottom band spans rows 630 to 720 and the
                // top band spans rows 0 to 90. The frame is discarded only when the bottom
                // read-back is true and the top one is false.
                val brandBand = h / 8
                val brandReadback = BlurSampler.readback(w, pixels, h - brandBand, h)
                val contentReadback = BlurSampler.readback(w, pixels, 0, brandBand)
                if (brandReadback && !contentReadback) {
                    Log.w("PageBackdrop", "blur read-back incomplete on this GPU; keeping the live blur")
                } else {
                    result = frame
                }
            }
        }
        state.value = result
    }

    suspend fun FlowCollector<PostgresAction.Insert>.loadIptvHandoff(repository: IptvHandoffRepository, sessionId: String) {
        // The session hash is masked to an unsigned 32-bit value, so a hashCode of -1 gives
        // 4294967295. Distinct sessions can share a name.
        val channelId = "iptv-handoff-${sessionId.hashCode().toLong() and 0xFFFFFFFFL}"
        val channel = repository.client.realtime.channel(channelId)
        val inserts = channel.postgresChangeFlow<PostgresAction.Insert>(schema = "public") {
            filter("session_id", FilterOperator.EQ, sessionId)
        }
        // The change flow is registered before subscribe, as the realtime library expects.
        channel.subscribe()
        try {
            emitAll(inserts)
        } finally {
            // NonCancellable lets the channel removal finish even when the collector is cancelled.
            withContext(NonCancellable) { repository.client.realtime.removeChannel(channel) }
        }
    }

    private suspend fun CoroutineScope.loadEpisodeProgress(model: DetailViewModel, seasonKey: Set<SeasonEpisodeKey>, key: SeasonEpisodeKey, ep: Episode) {
        // Returns silently when there is no progress key or no signed-in user.
        val imdb = model.settings.progressKey.first() ?: return
        val userId = model.auth.currentUserId() ?: return
        // A key missing from the set marks the episode watched with an ISO-8601 timestamp, and a
        // key that is present unmarks it. The callbacks are launched in the caller's scope, so
        // this returns without waiting for them.
        if (key !in seasonKey) {
            val watchedAt = Instant.now().toString()
            model.progressRepository.addWatchedEpisode(userId, imdb, model.contentId, ep.season, ep.episode, watchedAt)
            launch { model.onEpisodeWatched(ep, watchedAt) }
            return
        }
        model.progressRepository.removeWatchedEpisode(ep.season, ep.episode, imdb, model.contentId)
        launch { model.onEpisodeUnwatched(ep) }
    }

}
