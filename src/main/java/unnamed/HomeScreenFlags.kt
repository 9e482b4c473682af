package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flags the home screen shares; [active] is cleared when the screen leaves composition, [playerOpen]
 * is up from the player's creation to its destruction (Continue Watching rebuilds pause meanwhile).
 */
object HomeScreenFlags {
    val active = MutableStateFlow(false)
    val playerOpen = MutableStateFlow(false)
}
