package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Drains the sync queue again whenever the network comes back. The first reading is skipped: the
 * app start drains once on its own (SyncQueueTask).
 */
class NetworkSyncLoop(
    private val isOnline: Flow<Boolean>,
    private val queue: SyncQueue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isOnline.distinctUntilChanged().drop(1).collect { online ->
            if (online) queue.drainQueueLocked()
        }
    }
}
