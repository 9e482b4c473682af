package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class StartupTask(
    private val source: ChildLister,
    private val action: FeedAction,
) {
    /** Walks [source] from [action] with a fresh stack and yields what it finds. */
    fun collect(): Sequence<FeedAction> = sequence {
        // A new stack per call keeps separate traversals from sharing state.
        collectRecursively(this, source, ArrayDeque(), action, false, true)
    }

    /** Yields the values of [producer] until it returns null. */
    fun <T : Any> pollCallback(producer: () -> T?): Sequence<T> = sequence {
        while (true) {
            // The producer runs once per requested element; the first null ends the sequence.
            val next = producer() ?: break
            yield(next)
        }
    }

    /** Waits on [scope], then records the current time in [ready] and sets [flag]. */
    suspend fun awaitReady(scope: AwaitPointerEventScope, ready: AtomicLong, flag: AtomicBoolean) {
        scope.awaitFirstDown()
        // The time is set before the flag, so a reader that sees the flag also sees the time.
        ready.set(System.currentTimeMillis())
        flag.set(true)
    }
}
