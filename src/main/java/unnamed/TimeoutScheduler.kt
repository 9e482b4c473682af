package unnamed

import java.util.concurrent.TimeUnit

object TimeoutScheduler {
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): AsyncTimeout? {
        // Slot 1 holds the queue head; null there means the queue is empty.
        val watchdog = AsyncTimeout.queue.array[1]

        if (watchdog == null) {
            // Queue is empty: wait for the idle timeout
            val startNanos = System.nanoTime()
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            var sentinel: AsyncTimeout? = null
            // The sentinel is returned only if the queue stayed empty for the whole idle timeout.
            // A signal or early wakeup returns null.
            if (AsyncTimeout.queue.array[1] == null &&
                System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                sentinel = AsyncTimeout.idleSentinel
            }
            return sentinel
        }

        val waitNanos = watchdog.remainingNanos(System.nanoTime())
        if (waitNanos > 0) {
            // Head node has not timed out yet; wait until it does
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
            // Null makes the caller check again, since the head may have changed during the wait.
            return null
        }

        // A node that has timed out leaves the queue before it is returned.
        AsyncTimeout.queue.remove(watchdog)
        watchdog.state = 2
        return watchdog
    }

    @JvmStatic
    fun scheduleTimeout(node: AsyncTimeout) {
        // Start the watchdog thread on first use.
        if (AsyncTimeout.idleSentinel == null) {
            AsyncTimeout.idleSentinel = AsyncTimeout()
            WatchdogThread("Okio Watchdog").apply {
                isDaemon = true
                start()
            }
        }

        node.setTimeoutAt()

        // Grow the backing array when full, then insert the node.
        val q = AsyncTimeout.queue
        val newSize = q.size + 1
        q.size = newSize
        val array = q.array
        // The array doubles when size reaches its length, e.g. length 8 grows to 16 at size 8.
        if (newSize == array.size) {
            val grown = arrayOfNulls<AsyncTimeout>(newSize * 2)
            array.copyInto(grown)
            q.array = grown
        }
        q.insertAt(node, newSize)
        // The watchdog is woken only for a new head, whose deadline may fall before its current
        // wait ends.
        if (node.index == 1) {
            AsyncTimeout.condition.signal()
        }
    }
}
