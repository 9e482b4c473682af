package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * runExclusive of HomeDataLoader, moved out of it: compose-foundation's MutatorMutex.mutate coroutine
 * (MutatorMutex.mutate$2: a Mutator of the priority and the caller's Job, tryMutateOrCancel, the block
 * under the mutex, the current mutator cleared when it is still this one). MutationGuard, MutationToken
 * and MutationPriority are invented names; the real library class is the one that is built.
 */
object HomeDataLoaderLibraryCases {

    // Cancels the current holder of the guard, then runs the block while holding its lock
    suspend fun <T> CoroutineScope.runExclusive(guard: MutationGuard, block: suspend () -> T): T {
        // Needs a Job in the context; the !! throws otherwise.
        val token = MutationToken(MutationPriority.Default, kotlin.coroutines.coroutineContext[Job]!!)
        guard.claim(token)
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                // The holder is cleared only if it is still this token, so a newer claimer that
                // has already replaced it keeps its slot.
                guard.current.compareAndSet(token, null)
            }
        }
    }
}
