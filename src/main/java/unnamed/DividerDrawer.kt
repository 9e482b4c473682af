package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the divider on the left edge of the Live TV programme column (variant 7), shown over a player or preview. */
class DividerDrawer(val variant: Byte, val visible: Boolean) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (!visible) return
        scope.drawLine(Color.White.copy(alpha = 0.12f), Offset(0f, 0f), Offset(0f, scope.size.height), strokeWidth = 1f)
    }
}
