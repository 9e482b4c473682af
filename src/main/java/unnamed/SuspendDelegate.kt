package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine bodies that run one of the owner's two suspend tasks.
class SuspendDelegate(private val owner: StateMachineHolder) {

    /**
     * Suspends until owner.runPrimary() returns, running in the caller's coroutine.
     */
    suspend fun runFirst(coroutineScope: CoroutineScope) {
        owner.runPrimary()
    }

    suspend fun runSecond(coroutineScope: CoroutineScope) {
        owner.runSecondary()
    }
}
