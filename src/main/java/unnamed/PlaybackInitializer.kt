/*
 * Starts tracking playback of one media item. It copies the item and source details into the view
 * model, clears next-episode and per-source state, and atomically resets part of the UI state.
 * Unless the view model is marked disposed, it records the id and launches the watch-progress,
 * progress and resume coroutines. Cached items then get a start task, and others get a retry task
 * plus a progress job. It ends by polling the player every 500 ms with no exit, so only cancelling
 * the calling scope stops it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

suspend fun CoroutineScope.PlaybackInitializer(
    m: PlayerProgressViewModel,
    mediaId: String,
    title: String,
    subtitle: String,
    posterPath: String?,
    url: String?,
    backupUrl: String?,
    width: Int,
    height: Int,
    sourceName: String?,
        sourceId: String?,
    cached: Boolean,
    scrub: ExoPlayer,
        hasStarted: IntHolder,
    progress: IntHolder,
    durationSec: MutableState<String?>,
    playbackStartPosition: MutableState<Long?>
) {
    m.contentId = mediaId
    m.contentType = title
    m.disposed = ContextUtils.matches(title, mediaId)
    m.contentName = subtitle
    // A blank path gives no poster, and a path already starting with "http" (case-sensitive) is
    // kept as is. Any other path, such as "/a.jpg", gets a fixed w500 image prefix.
    m.posterUrl = if (posterPath.isNullOrBlank()) null else if (posterPath.startsWith("http", false)) posterPath else "https://image.tmdb.org/t/p/w500$posterPath"
    m.sourceQuality = width
    m.sourceHeight = height
    m.sourceType = if (cached) null else url
    m.sourceProvider = if (cached) null else backupUrl
    m.streamUrl = sourceName
    m.sourcePriority = sourceId
    m.sourceSize =
        if (width > 0 && height > 0) "$mediaId:$width:$height" else mediaId
    if (!m.disposed) {
        m.cache.store.record(mediaId)
    }
    m.nextEpisodeJob?.cancel(null)
    m.nextEpisodeState = NextEpisodeState.IDLE
    m.pendingNextEpisode = null
    val uiState = m.updateState
    // Compare-and-set retry: if another writer changed the state between the read and the write,
    // the copy is rebuilt from the fresh value.
    do {
        val prev = uiState.value
        val next = PlayerUiState.copyWith(prev as PlayerUiState, false, 0L, 0L, false, null, false, null, false, 767)
    } while (!uiState.compareAndSet(prev, next))
    if (!m.disposed) {
        m.viewModelScope.launch {
            watchProgressWorker(
                m = m,
                mediaId = mediaId,
                sourceQuality = width,
                sourceSize = height,
                contentType = title,
                contentName = subtitle,
                posterPath = posterPath,
                cached = cached,
                streamUrl = url,
                backupUrl = backupUrl,
                episodeThumbnail = sourceName
            )
        }
    }

    if (!m.disposed) {
        // The previous job is cancelled first so it does not run alongside its replacement.
        m.nextStreamJob?.cancel(null)
        m.nextStreamJob = m.viewModelScope.launch {
            progressTask(
                m = m
            )
        }
    }
    if (!m.disposed) {
        m.viewModelScope.launch {
            playbackResumeCoroutine(
                m = m
            )
        }
    }
    m.lastKnownPosition = 0L
    m.failoverApplied = false
    // Cancelled here, and only the uncached branch below starts a new one.
    m.progressJob?.cancel(null)
    m.sourceOptions = DefaultSources.EMPTY
    m.selectedIndex = -1
    m.hasScrobbled = false

    m.currentSource = null
    if (cached) {
        m.viewModelScope.launch {
            startTask(
                m = m,
                mediaId = mediaId
            )
        }
    } else {
        if (!m.disposed) {
            m.viewModelScope.launch {
                retryTask(
                    m = m
                )
            }
        }
        m.progressJob = m.viewModelScope.launch {
            trackProgress(
                m = m
            )
        }
    }
    if (url.isNullOrEmpty()) {
        (progress as CounterImpl).update((hasStarted as CounterImpl).current())
        m.reportIssue("no direct url", durationSec.value)
    }
    delay(500L)
    // Publish the player position and duration every 500 ms.
    while (true) {
        val position = scrub.getCurrentPosition()
        // Zero readings are skipped, so the last positive start position is kept.
        if (position > 0L) {
            playbackStartPosition.value = position
        }
        var duration = scrub.getDuration()
        // ExoPlayer reports an unknown duration as a negative value, so it is clamped to zero.
        if (duration < 0L) {
            duration = 0L
        }
        m.updatePosition(position, duration)
        delay(500L)
    }
}
