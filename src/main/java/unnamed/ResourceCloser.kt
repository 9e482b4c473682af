/*
 * Moves input focus to the first FocusRequester of the list, after one yield or after a 60 ms
 * delay, and swallows any Throwable from requestFocus. The waits happen outside the try, so
 * cancellation during them still propagates.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class ResourceCloser(private val closeables: List<FocusRequester>) {

    /**
     * Yielding lets other pending work on the dispatcher run before focus is requested.
     */
    suspend fun releaseFirstAfterYield() {
        yield()
        try {
            val first = closeables.firstOrNull()
            if (first != null) {
                first.requestFocus()
            }
        } catch (e: Throwable) {
            // Release failures are ignored.
        }
    }

    suspend fun releaseFirstAfterDelay() {
        delay(60L)
        try {
            closeables[0].requestFocus()
        } catch (e: Throwable) {
            // Release failures, including an empty list, are ignored.
        }
    }

    suspend fun releaseFirstIfAnyAfterDelay() {
        delay(60L)
        try {
            val first = closeables.firstOrNull()
            if (first != null) {
                first.requestFocus()
            }
        } catch (e: Throwable) {
            // Release failures are ignored.
        }
    }
}
