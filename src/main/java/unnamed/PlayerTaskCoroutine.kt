package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The player's start task (PlaybackResumeCoroutine kind 0): kind 2 looks up the episode after the played one. */
class PlayerTaskCoroutine(private val state: PlayerProgressViewModel, continuation: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        if (state.season != null) state.nextEpisode = state.fetchNextEpisode()
        return Unit
    }
}
