package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs requests one at a time and hands each result to [onResult]. A single-flight request is
 * dropped while another one is still running.
 */
class RequestQueue<T>(private val onResult: (T) -> Unit) {
    private val mutex = Mutex()

    suspend fun request(singleFlight: Boolean = false, block: suspend () -> T) {
        if (singleFlight) {
            if (!mutex.tryLock()) return
            try { onResult(block()) } finally { mutex.unlock() }
            return
        }
        mutex.withLock { onResult(block()) }
    }
}
