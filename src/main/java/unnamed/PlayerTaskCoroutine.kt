package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The player's start task (PlaybackResumeCoroutine kind 0): kind 2 looks up the episode after the played one, once the streams are known. */
class PlayerTaskCoroutine(private val state: PlayerProgressViewModel, continuation: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        // After the candidates' fetch: the episode list is read from the same add-ons.
        state.progressJob?.join()
        if (state.season != null) state.nextEpisode = state.fetchNextEpisode()
        return Unit
    }
}
