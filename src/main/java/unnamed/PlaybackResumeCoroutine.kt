package unnamed

import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.entity.WatchPositionEntity
import com.norteren.doevstream.core.network.model.Episode

internal class PlaybackResumeCoroutine(
    private val kind: Byte,
    private val state: PlayerProgressViewModel
) {
    suspend fun run() {
        if (kind.toInt() == 0) {
            state.runTask(PlayerTaskCoroutine(state, null, 2.toByte()))
            // mediaId must be set before this branch runs, or the !! throws.
            val saved: WatchPositionEntity? = state.watchPositions.syncWatchPosition(state.mediaId!!, true)
            if (saved != null && saved.positionMs > 0L) {
                // Resume slightly before the saved position
                val resumeMs = maxOf(0L, saved.positionMs - 10_000L)
                // A position set elsewhere wins; the flow is updated either way.
                if (!state.positionOverridden) {
                    state.pendingSeekMs = resumeMs
                }
                state.resumePositionFlow.value = resumeMs
            }
        } else {
            state.countdownJob?.cancel(null)
            state.nextEpisodeState = NextEpisodeState.DISMISSED
            // Uses the cached next episode and fetches only when none is cached; a fetched one is
            // cached.
            var next: Episode? = state.nextEpisode
            if (next == null) {
                next = state.fetchNextEpisode()
            }
            if (next == null) {
                val context = state.context
                // Builds the message from a copy of the current configuration.
                val configuration = Configuration(context.resources.configuration)
                val message = ConfigurationHelper.contextFor(configuration, context, configuration)
                    .getString(R.string.player_no_next_episode, *emptyArray<Any>())
                state.messages.show(message)
            } else {
                state.nextEpisode = next
                state.playEpisode(next)
            }
        }
    }
}
