package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * variant 0 counts down through onTick, and variant 1 moves the holder's controller to remaining.
 */
class CountdownCoroutine : suspend (CoroutineScope) -> Unit {
    private val variant: Byte
    private val isParsed: Any
    private var remaining: Int = 0

    /**
     * remaining is used only in this mode.
     */
    constructor(holder: PositionHolder, remaining: Int) {
        variant = 1
        isParsed = holder
        this.remaining = remaining
    }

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
            else -> {
                (isParsed as PositionHolder).controller.moveTo(remaining)
            }
        }
    }
}
