package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started by NetworkStatusCollector when the connection comes up (kind 3): once it has held for
 * the 5 s that [OfflineModeManager.onConnectivityChanged] asks of it, the manager looks again and
 * clears the offline reason.
 */
class OfflineCheckAction(
    private val manager: OfflineModeManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5_000L)
        manager.onConnectivityChanged()
    }
}
