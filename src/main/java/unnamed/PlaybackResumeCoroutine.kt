/*
 * Handles two player actions on the shared view model, chosen by kind: kind 0 runs a player task
 * and then reloads the resume position, while any other kind moves to the next episode.
 */
package unnamed

import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.Episode

internal class PlaybackResumeCoroutine(
    private val kind: Byte,
    private val state: PlayerProgressViewModel
) {
    suspend fun run() {
        if (kind.toInt() == 0) {
            state.runTask(PlayerTaskCoroutine(state, null, 2.toByte()))
            state.loadResumePosition()
        } else {
            // Cancel the countdown and mark it dismissed first, so this holds whether or not an
            // episode is found.
            state.countdownJob?.cancel(null)
            state.nextEpisodeState = NextEpisodeState.DISMISSED
            var next: Episode? = state.nextEpisode
            if (next == null) {
                // Fetched only when none is cached; a found episode is stored back before it
                // plays.
                next = state.fetchNextEpisode()
            }
            if (next == null) {
                val context = state.context
                val configuration = Configuration(context.resources.configuration)
                val message = context.createConfigurationContext(configuration)
                    .getString(R.string.player_no_next_episode, *emptyArray<Any>())
                state.sideEffectChannel.tryEmit(message)
            } else {
                state.nextEpisode = next
                state.playEpisode(next)
            }
        }
    }
}
