package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The tour anchors on screen: the screens tag each anchor with its key (Modifier.testTag, what a tour step's target
 * names); [items] gives each tagged node's bounds in its window, read from the semantics of the app's windows.
 */
object FeedItemRegistry {
    val items: Map<String, Rect>
        get() {
            val found = HashMap<String, Rect>()
            for (window in WindowInspector.getGlobalWindowViews()) {
                composeRoots(window).forEach { root -> collect(root.semanticsOwner.unmergedRootSemanticsNode, found) }
            }
            return found
        }

    fun isOnScreen(key: String): Boolean = key in items

    private fun composeRoots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup && view.isAttachedToWindow -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode, found: MutableMap<String, Rect>) {
        node.config.getOrNull(SemanticsProperties.TestTag)?.let { tag -> if (node.layoutInfo.isAttached) found[tag] = node.boundsInWindow }
        node.children.forEach { collect(it, found) }
    }
}
