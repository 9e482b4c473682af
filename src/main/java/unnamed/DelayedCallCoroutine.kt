/*
 * Waits a delay chosen by label, then requests focus, discarding any throwable so a failed request
 * never escapes run.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallCoroutine(
    private val scope: CoroutineScope,
    private val task: FocusRequester,
    private val label: Byte,
) {
    suspend fun run() {
        val delayMs = when (label.toInt()) {
            // Unlisted labels wait 120 ms, as 2 and 6 do.
            0, 1, 3 -> 60L
            2, 6 -> 120L
            4 -> 80L
            5 -> 100L
            else -> 120L
        }
        delay(delayMs)
        try { task.requestFocus() } catch (_: Throwable) {}
    }
}
