/*
 * Runs the fallback function through the input's perform step. Before an immediate start it waits
 * on the limiter's observer, and afterward it notifies that observer when the input is not in
 * progress. When not gated, it calls the fallback directly on the raw handle.
 */
package unnamed

class GatedStartCoroutine(
    private val gated: Boolean,
    private val deferredStart: Boolean,
    private val limiter: Dispatcher,
    private val fallback: Function1Like
) {

    suspend fun execute(input: CoroutineOwner): Any? {
        val startMode = if (deferredStart) StartMode.DEFERRED else StartMode.IMMEDIATE

        if (!gated) {
            return fallback.invoke((input as RawHandleOwner).rawHandle())
        }

        if (!deferredStart && !input.inProgress()) {
            limiter.observer().awaitReady()
        }

        val result = input.perform(startMode) { fallback.invoke(it) }

        // Deferred runs hand back the result without notifying the observer
        if (deferredStart) {
            return result
        }

        if (!input.inProgress()) {
            limiter.observer().notifyChanges()
        }

        return result
    }
}
