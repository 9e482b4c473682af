/*
 * Keeps a long state set to the current wall-clock time, rewritten at an interval chosen by kind;
 * the loop never returns and ends only when its coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class TickerCoroutine(
    private val kind: Byte,
    private val clock: MutableLongState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run(): Nothing {
        when (kind.toInt()) {
            // Kind 0 writes immediately and then every second.
            0 -> while (true) {
                clock.longValue = System.currentTimeMillis()
                delay(1000L)
            }
            // Kinds 1 and 3 wait before the first write, so a start at t=0 writes at 30 s, 60 s
            // and so on; kind 2 and unknown kinds do the same every 15 s.
            1 -> {
                delay(30000L)
                while (true) {
                    clock.longValue = System.currentTimeMillis()
                    delay(30000L)
                }
            }
            2 -> {
                delay(15000L)
                while (true) {
                    clock.longValue = System.currentTimeMillis()
                    delay(15000L)
                }
            }
            3 -> {
                delay(30000L)
                while (true) {
                    clock.longValue = System.currentTimeMillis()
                    delay(30000L)
                }
            }
            else -> {
                delay(15000L)
                while (true) {
                    clock.longValue = System.currentTimeMillis()
                    delay(15000L)
                }
            }
        }
    }
}
