package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app start's sync-queue body; kind picks the body and target is the object it works on.
 * Kind 17 drains the SyncQueue once.
 */
class SyncQueueTask(
    val kind: Int,
    completion: Continuation<*>?,
    val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The locked drain, because NetworkSyncLoop may drain at the same time.
            17 -> (target as SyncQueue).drainQueueLocked()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
