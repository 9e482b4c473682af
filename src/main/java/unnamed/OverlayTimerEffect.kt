package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The idle timer of the Live TV channel screen: while a channel plays behind the columns, the
 * overlay is closed and going full screen by itself is allowed (GlobalFlags.state), [IDLE_MS]
 * without a key or touch opens the channel overlay (full-screen playback) on the listed channels.
 * Every interaction restarts it.
 */
class OverlayTimerEffect(
    val showPlayer: Boolean,
    val vm: IptvChannelViewModel,
    val overlayOpen: MutableState<Boolean>,
    val autoFullScreen: State<Boolean>,
    val overlayItems: MutableState<List<*>>,
    val channels: State<List<*>>,
    completion: Continuation<*>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!showPlayer || overlayOpen.value || !autoFullScreen.value) return
        delay(IDLE_MS)
        overlayItems.value = channels.value
        overlayOpen.value = true
    }

    companion object {
        const val IDLE_MS = 15_000L
    }
}
