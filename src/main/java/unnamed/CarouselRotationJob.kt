/*
 * Advances a shared page index every five seconds, wrapping past the end, and returns at once when
 * there are fewer than two items to rotate.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class CarouselRotationJob(
    val items: List<*>,
    val pager: MutableIntState,
) {
    suspend fun run() {
        if (items.size <= 1) return
        while (true) {
            delay(5000L)
            suspendCoroutineUninterceptedOrReturn<Any?> { TourPrefs.awaitPromptAnswered(it) }
            // With 3 items, index 2 wraps to 0.
            pager.intValue = (pager.intValue + 1) % items.size
        }
    }
}
