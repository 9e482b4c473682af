/*
 * Watches a count kept in the shared countRef cell. When a zero count follows a nonzero one, it
 * waits 80 ms, then requests focus on the target unless the visibility state is active or locked
 * (a null state allows it), and stores the new count.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ThrottledResetCoroutine(
    val updaterCount: Int,
    val countRef: IntArray,
    val targetRef: VisibilityState?,
    val updaterTarget: FocusRequester,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = immediate()

    suspend fun immediate() {
        if (updaterCount != 0 || countRef[0] == 0) {
            countRef[0] = updaterCount; return
        }
        // The count just dropped to zero: wait briefly, then reset unless the target is busy.
        delay(80L)
        if (targetRef?.isActive != true && targetRef?.isLocked != true) runCatching { updaterTarget.requestFocus() }
        countRef[0] = updaterCount
    }
}
