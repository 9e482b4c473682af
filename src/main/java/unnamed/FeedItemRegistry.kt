package unnamed

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import java.util.concurrent.ConcurrentHashMap

/** The tour anchors laid out on screen, by key (what a tour step's target names), with their bounds in the window. */
object FeedItemRegistry {
    val items: MutableMap<String, Rect> = ConcurrentHashMap()

    fun isOnScreen(key: String): Boolean = key in items

    /** Marks [modifier]'s element as the tour anchor [key] while it is laid out. */
    @JvmStatic
    fun tourAnchor(modifier: Modifier, key: String): Modifier = modifier.composed {
        DisposableEffect(key) { onDispose { items.remove(key) } }
        Modifier.onGloballyPositioned { coordinates -> if (coordinates.isAttached) items[key] = coordinates.boundsInWindow() }
    }
}
