/*
 * Polls playback state after a delay: kind 0 waits 2.5 s then refreshes; any other kind waits 3 s,
 * rechecks and updates status, and refreshes only if the status matches ExpectedStatus while not
 * busy.
 */
package unnamed

import kotlinx.coroutines.delay

internal class PlayerPollCoroutine(
    private val kind: Byte,
    private val state: PlaybackMonitor
) {
    suspend fun run() {
        if (kind.toInt() == 0) {
            delay(2500L)
            state.refresh(true)
        } else {
            delay(3000L)
            state.checkStatus()
            state.checkStatus()
            state.updateStatus()
            if (state.status.value == ExpectedStatus && !state.isBusy) {
                val now = System.currentTimeMillis()
                // Refresh at most once every 8 seconds
                if (now - state.lastRetryMs > 8000L) {
                    state.lastRetryMs = System.currentTimeMillis()
                    state.refresh(true)
                }
            }
        }
    }
}
