package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Variant 1 of CountdownCoroutine, moved out of it: moves the holder's controller to remaining
 * (a compose-foundation scroll body, used by the LazyAxisLayout library copy).
 */
class CountdownScrollKind : suspend (CoroutineScope) -> Unit {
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

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            else -> {
                (isParsed as PositionHolder).controller.moveTo(remaining)
            }
        }
    }
}
