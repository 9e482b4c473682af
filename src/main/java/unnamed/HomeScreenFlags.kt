package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Flags the home screen shares; [active] is cleared when the screen leaves composition. */
object HomeScreenFlags {
    val active = MutableStateFlow(false)
}
