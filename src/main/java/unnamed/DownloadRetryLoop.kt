package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadRetryLoop {

    /** Processes the pending downloads in rounds, one second apart, until none are left. */
    suspend fun retryPending(rx: DownloadRepository, scope: CoroutineScope) {
        // Runs on the repository's scope, alongside this loop, so cancelling scope does not stop
        // it.
        rx.scope.launch { syncAll(rx) }
        if (!scope.isActive) return
        while (true) {
            // Re-read each round; the loop only ends when nothing is pending or scope stops.
            val pending = indexPlaylistSummaries(rx.entityStore)
            if (pending.isEmpty()) break
            for (entity in pending) rx.syncStatus(entity)
            delay(1_000L)
            if (!scope.isActive) break
        }
    }

    /** Selects the account at [index] of [ids], waits a frame, then closes the entry of [c] at the same index. */
    suspend fun closeAt(state: SignInState, ids: List<Int>, index: Int, c: List<Modifier2>) {
        val keep = ids[index]
        state.selectAccount(keep)
        FrameDispatch.awaitFrame()
        // Errors from close are swallowed.
        try { c[index].close() } catch (_: Throwable) {}
    }

}
