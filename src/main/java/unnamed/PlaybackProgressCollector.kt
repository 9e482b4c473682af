/*
 * Turns one press-and-drag gesture into seek positions. The press runs the press, interaction and
 * scrub-start callbacks, then seeks to the touched point. Each move while held seeks again.
 * Lifting seeks once more and then runs the release callback. Callbacks are read through State, so
 * lambdas swapped mid-gesture are used.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class PlaybackProgressCollector(
    val onPress: State<() -> Unit>,
    val onInteraction: State<() -> Unit>,
    val duration: State<Long>,
    val onScrubStart: State<() -> Unit>,
    val onSeek: State<(Long) -> Unit>,
    val onRelease: State<() -> Unit>,
) {

    suspend fun AwaitPointerEventScope.collect() {
        val down = awaitFirstDown(requireUnconsumed = false)
        down.consume()
        onPress.value.invoke()
        onInteraction.value.invoke()
        var total = duration.value
        // Duration is read once per gesture and clamped, so a negative duration makes every seek
        // 0.
        if (total < 0L) total = 0L
        onScrubStart.value.invoke()
        onSeek.value.invoke(scaleByFraction(total, this, down.position.x))
        val pointerId = down.id
        // Follow the pressed pointer until it lifts or disappears
        while (true) {
            // If the tracked pointer is absent from an event, the gesture ends without calling
            // onRelease.
            val change = awaitPointerEvent().changes.firstOrNull { it.id == pointerId } ?: return
            val x = change.position.x
            if (change.pressed) {
                change.consume()
                onInteraction.value.invoke()
                onSeek.value.invoke(scaleByFraction(total, this, x))
                continue
            }
            change.consume()
            onSeek.value.invoke(scaleByFraction(total, this, x))
            onRelease.value.invoke()
            return
        }
    }

    companion object {
        @JvmStatic
        fun scaleByFraction(total: Long, scope: AwaitPointerEventScope, x: Float): Long {
            // For example, x=150 on a 600-wide area with total 20000 gives fraction 0.25 and a
            // seek to 5000. Points past either edge clamp to 0 or total.
            val fraction = (x / scope.size.width).coerceIn(0.0f, 1.0f)
            return (fraction * total).toLong()
        }
    }
}
