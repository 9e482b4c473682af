package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import java.util.concurrent.ConcurrentHashMap

/** The tour anchors laid out on screen, by key: what a tour step's target names. */
object ScreenFilter {
    private val onScreen: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun isOnScreen(key: String): Boolean = key in onScreen

    /** Marks [modifier]'s element as the tour anchor [key] while it is laid out. */
    @JvmStatic
    fun tourAnchor(modifier: Modifier, key: String): Modifier = modifier.composed {
        DisposableEffect(key) { onDispose { onScreen.remove(key) } }
        Modifier.onGloballyPositioned { coordinates -> if (coordinates.isAttached) onScreen.add(key) }
    }
}
