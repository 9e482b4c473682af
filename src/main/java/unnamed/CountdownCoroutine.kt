package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts down through onTick (the resend cooldown of the e-mail code screens). Its variant 1, a
 * compose-foundation scroll body, was moved to CountdownScrollKind.
 */
class CountdownCoroutine : suspend (CoroutineScope) -> Unit {
    private val variant: Byte
    private val isParsed: Any

    constructor(onTick: Function1<Int, Unit>) {
        variant = 0
        isParsed = onTick
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                // Ticks from 60 down to 1 once per second, then reports 0.
                var n = 60
                while (true) {
                    val onTick = isParsed as Function1<Int, Unit>
                    if (n <= 0) {
                        onTick.invoke(0)
                        break
                    }
                    onTick.invoke(n)
                    // The delay follows each tick, so 0 is reported about 60 seconds after 60.
                    delay(1000L)
                    n--
                }
            }
        }
    }
}
