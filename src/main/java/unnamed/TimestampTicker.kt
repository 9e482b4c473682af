package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/** Stores the current nano time in [testTimePassed] after each pointer event of the initial pass. */
internal fun timestampTicker(testTimePassed: MutableLongState): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // Initial pass delivers the event to this parent before its children, so taps the children
        // consume still count.
        awaitPointerEvent(PointerEventPass.Initial)
        // nanoTime is monotonic, so only differences between stored values are meaningful.
        testTimePassed.value = System.nanoTime()
    }
}

/** Stores the current nano time in [lastActivity] after each pointer event of the initial pass. */
internal fun activityTicker(lastActivity: MutableLongState): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        awaitPointerEvent(PointerEventPass.Initial)
        lastActivity.value = System.nanoTime()
    }
}

/** Reports the negated result of [checkPointerEvent] for each pointer event of the initial pass. */
internal fun pointerStateWatcher(onChange: BooleanCallback): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        // Awaiting without consuming leaves the event for children.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        onChange.invoke(!checkPointerEvent(event))
    }
}
