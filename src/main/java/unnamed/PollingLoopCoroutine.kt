/*
 * Handles the end of playback: it syncs progress if needed, tries the next episode, finishes
 * playback and resets the UI state to idle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PollingLoopCoroutine(private val owner: PlayerProgressViewModel) {

    suspend fun run(scope: CoroutineScope) {
        val state0 = owner.uiState
        if (state0.value.durationMs <= 0L) return
        // Retries until copyIdle is set against the latest value, so concurrent changes are not
        // overwritten.
        if (owner.disposed) { while (true) { val c = state0.value; if (state0.compareAndSet(c, PlayerUiState.copyIdle(c))) break }; return }
        val positionMs = state0.value.positionMs
        // Positions from 1 to 59999 ms return early; 0 and 60000 or more continue.
        if (positionMs >= 1L && positionMs < 60000L) return
        val settings = owner.syncSettings
        val autoSync = settings != null && settings.autoSync
        val neState = owner.nextEpisodeState
        if (neState == NextEpisodeState.SHOWING && owner.nextEpisode != null && autoSync) {
            owner.countdownJob?.cancel(null)
            if (!owner.progressSynced) owner.syncProgress()
            // A false result falls through to finishing playback.
            if (owner.startNextEpisode()) return
        }
        if (!owner.progressSynced) owner.syncProgress()
        owner.finishPlayback()
        while (true) { val c = state0.value; if (state0.compareAndSet(c, PlayerUiState.copyIdle(c))) break }
    }
}
