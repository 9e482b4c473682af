package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the hide-player flag (PlayerLocals.hidePlayer): while it is set an open channel overlay
 * is closed and remembered in [suppressed]; when it clears, the overlay remembered so opens again.
 */
class OverlayFlagEffect(
    val hidePlayer: Boolean,
    val overlayOpen: MutableState<Boolean>,
    val suppressed: MutableState<Boolean>,
    completion: Continuation<*>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hidePlayer) {
            if (overlayOpen.value) {
                suppressed.value = true
                overlayOpen.value = false
            }
        } else if (suppressed.value) {
            suppressed.value = false
            overlayOpen.value = true
        }
    }
}
