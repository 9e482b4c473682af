/*
 * Runs a request under the host's mutex on the default dispatcher, with the host marked running
 * throughout, and commits the host's signal on success. On every exit the running flag is cleared,
 * the signal released and pending reset.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scopedTask(
    taskHost: TaskHost,
    request: TaskRequest,
    owner: TaskOwner,
    timeoutMillis: Long
) {
    val signal = taskHost.signal
    val job = this.coroutineContext.contextJob()
    var cause: CancellationException? = null
    try {
        taskHost.running = true
        taskHost.mutex.runExclusive(
            DispatchKind.Default,
            progressUpdateLambda(request, taskHost, owner, timeoutMillis, job)
        )
        signal.commit()
    } catch (e: CancellationException) {
        cause = e
        // Rethrown after saving the cause, so cancellation still reaches the caller.
        throw e
    } finally {
        // Only a cancellation is passed on to the signal; other failures release it with null.
        taskHost.running = false
        signal.release(cause)
        taskHost.pending = false
    }
}
