package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag

/**
 * The tour anchors on screen: the screens mark each anchor with its key ([tourAnchor], what a tour step's target
 * names); [items] gives each anchor still laid out its bounds in its window.
 */
object FeedItemRegistry {
    internal val anchors = HashMap<String, LayoutCoordinates>()

    val items: Map<String, Rect>
        get() = anchors.filterValues { it.isAttached }.mapValues { it.value.boundsInWindow() }

    fun isOnScreen(key: String): Boolean = key in items
}

/** Tags this element with the tour anchor [tag] and records where it is laid out. */
fun Modifier.tourAnchor(tag: String): Modifier = testTag(tag).onGloballyPositioned { FeedItemRegistry.anchors[tag] = it }
