package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class WatchdogTimer(
    private val onResult            : (Any) -> Unit,
    private val enabledFlow         : MutableState<Boolean>
) {
    /** Reports true after 5 seconds if the state is already set. */
    suspend fun awaitStartup() {
        if (enabledFlow.value) {
            delay(5000L)
            onResult(true)
        }
    }

    /** Reports "watchdog timeout" if the state is still unset after 10 seconds. */
    suspend fun awaitTimeout() {
        // Already set: returns at once without waiting.
        if (enabledFlow.value) {
            return
        }
        delay(10_000L)
        // Rechecked after the wait, since the state may be set meanwhile.
        if (!enabledFlow.value) {
            onResult("watchdog timeout")
        }
    }
}
