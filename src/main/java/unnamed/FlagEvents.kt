package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Signals to the app-update view model: [primary] asks for a fresh check, [secondary] reports an install that ended unsuccessfully (true: the user aborted it). */
object FlagEvents {
    @JvmField
    val primary = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmField
    val secondary = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
