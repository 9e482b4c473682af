/*
 * Places a guided-tour card inside a measured container and moves the spotlight hole onto the
 * step's anchor. invoke reads both measured sizes, looks up the anchor's bounds in
 * FeedItemRegistry and converts them into a padded SpotlightRect. It then picks a
 * TooltipPlacement: centred when there is no anchor, otherwise the first side that fits, or else
 * the edge with the most room. It publishes the side to placementState and launches spring
 * animations on the Animatables. hiddenState is shared between runs and decides whether values
 * snap before they animate.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The tour card's placement effect (LaunchedEffect of the spotlight, relaunched per step and size): places the card
 * beside its step's anchor (or centred) and moves the spotlight hole onto the anchor.
 */
class TooltipPlacementCoroutine(
    private val enabled: Boolean,
    private val config: TourStep,
    private val edgePadding: Float,
    private val arrowOffset: Float,
    private val dismissable: Boolean,
    private val slideInStep: Animatable<Float, AnimationVector1D>,
    private val fadeStep: Animatable<Float, AnimationVector1D>,
    private val scaleStep: Animatable<Float, AnimationVector1D>,
    private val outerSizeState: MutableState<Size>,
    private val innerSizeState: MutableState<Size>,
    private val gap: Float,
    private val density: Density,
    private val offsetState: MutableState<Offset>,
    private val placementState: MutableState<Placement>,
    private val hiddenState: MutableState<Boolean>,
    private val anchorStep: Animatable<Float, AnimationVector1D>,
    private val shiftStep: Animatable<Float, AnimationVector1D>,
    private val alphaStep: Animatable<Float, AnimationVector1D>,
    private val sizeStep: Animatable<Float, AnimationVector1D>,
    private val hideStep: Animatable<Float, AnimationVector1D>,
    private val finalStep: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Runs once per launch and returns after starting the animations; it does not wait for them to
   * finish.
   */
  override suspend fun invoke(coroutineScope: CoroutineScope) {
    // Nothing to place until both the tooltip and its container have been measured.
    if (outerSizeState.value == Size.Zero || innerSizeState.value == Size.Zero) return

    // When disabled, or when the step has no target, the spotlight is null, so the card is centred
    // and finalStep animates to 0.
    val target = if (enabled) config.target else null
    // A target that is not registered also gives null bounds and a centred card.
    val anchorBounds = if (target != null) FeedItemRegistry.items[target] else null
    // W and H are the container's size; tw and th below are the card's.
    val (W, H) = innerSizeState.value
    // Anchor bounds in container coordinates, grown by the gap and kept 4dp inside the container.
    val spotlight = anchorBounds?.let {
        // Subtracting offsetState moves the registry bounds into the container's coordinate space.
        val offset = offsetState.value
        // For example, on a 300px-wide container with a 4dp inset of 10px, every edge is clamped
        // into 10..290.
        val inset = with(density) { 4.dp.toPx() }
        val maxRight = W - inset
        val maxBottom = H - inset
        SpotlightRect(
            (it.left - offset.x - gap).coerceIn(inset, maxRight),
            (it.top - offset.y - gap).coerceIn(inset, maxBottom),
            (it.right - offset.x + gap).coerceIn(inset, maxRight),
            (it.bottom - offset.y + gap).coerceIn(inset, maxBottom),
        )
    }
    val (tw, th) = outerSizeState.value
    // coerceAtLeast keeps each range valid for coerceIn when the card is larger than the
    // container. For example, with W=300, edgePadding=16 and tw=320, maxX is -36, which becomes
    // 16, so x is pinned at 16.
    val maxX = (W - edgePadding - tw).coerceAtLeast(edgePadding)
    val maxY = (H - edgePadding - th).coerceAtLeast(edgePadding)
    // For example, with W=400 and tw=200, offsetX is 100 and the arrow sits at 100.
    val p = if (spotlight == null) {
        TooltipPlacement(
            offsetX = ((W - tw) / 2f).coerceIn(edgePadding, maxX),
            offsetY = ((H - th) / 2f).coerceIn(edgePadding, maxY),
            placement = Placement.CENTER,
            arrowX = tw / 2f,
        )
    } else {
        // below and above are where the card's near edge would stand, arrowOffset away from the
        // hole; right and left do the same horizontally.
        val below = spotlight.bottom + arrowOffset
        val spaceBelow = H - edgePadding - below
        val above = spotlight.top - arrowOffset
        val spaceAbove = above - edgePadding
        val right = spotlight.right + arrowOffset
        val left = spotlight.left - arrowOffset
        val spaceLeft = left - edgePadding
        val spaceRight = W - edgePadding - right
        // First side (below, above, right, left) where the tooltip fits; the arrow stays 28px from the tooltip's ends.
        buildList {
            if (spaceBelow >= th) {
                // For example, with centerX=50, tw=200 and edgePadding=16, x clamps from -50 to
                // 16, and arrowX is 34, which lies within 28..172.
                val x = (spotlight.centerX - tw / 2f).coerceIn(edgePadding, maxX)
                add(TooltipPlacement(x, below, Placement.BELOW, (spotlight.centerX - x).coerceIn(28f, tw - 28f)))
            }
            if (spaceAbove >= th) {
                val x = (spotlight.centerX - tw / 2f).coerceIn(edgePadding, maxX)
                // Subtracting th makes the card's bottom edge meet the above line.
                add(TooltipPlacement(x, above - th, Placement.ABOVE, (spotlight.centerX - x).coerceIn(28f, tw - 28f)))
            }
            if (spaceRight >= tw) {
                val y = (spotlight.centerY - th / 2f).coerceIn(edgePadding, maxY)
                add(TooltipPlacement(right, y, Placement.RIGHT, (spotlight.centerY - y).coerceIn(28f, th - 28f)))
            }
            if (spaceLeft >= tw) {
                val y = (spotlight.centerY - th / 2f).coerceIn(edgePadding, maxY)
                // left - tw puts the card's right edge on the left line.
                add(TooltipPlacement(left - tw, y, Placement.LEFT, (spotlight.centerY - y).coerceIn(28f, th - 28f)))
            }
        }.firstOrNull() ?: run {
            // Nowhere fits: pin to the container edge on the side with the most room.
            val best = listOf(
                Placement.BELOW to spaceBelow,
                Placement.ABOVE to spaceAbove,
                Placement.RIGHT to spaceRight,
                Placement.LEFT to spaceLeft,
            ).maxBy { it.second }
            // maxBy keeps the first maximum, so ties go to BELOW, then ABOVE, then RIGHT.
            when (best.first) {
                Placement.BELOW -> {
                    val x = (spotlight.centerX - tw / 2f).coerceIn(edgePadding, maxX)
                    // Pinning to maxY puts the card against the bottom padding, even if it then
                    // covers part of the spotlight.
                    TooltipPlacement(x, maxY, Placement.BELOW, (spotlight.centerX - x).coerceIn(28f, tw - 28f))
                }
                Placement.ABOVE -> {
                    val x = (spotlight.centerX - tw / 2f).coerceIn(edgePadding, maxX)
                    TooltipPlacement(x, edgePadding, Placement.ABOVE, (spotlight.centerX - x).coerceIn(28f, tw - 28f))
                }
                Placement.RIGHT -> {
                    val y = (spotlight.centerY - th / 2f).coerceIn(edgePadding, maxY)
                    TooltipPlacement(maxX, y, Placement.RIGHT, (spotlight.centerY - y).coerceIn(28f, th - 28f))
                }
                else -> {
                    val y = (spotlight.centerY - th / 2f).coerceIn(edgePadding, maxY)
                    TooltipPlacement(edgePadding, y, Placement.LEFT, (spotlight.centerY - y).coerceIn(28f, th - 28f))
                }
            }
        }
    }

    // The side is published before any animation starts.
    placementState.value = p.placement

    // One spring is shared by every moving value, so the card and the hole settle together.
    val enter = spring<Float>(dampingRatio = 0.82f, stiffness = 380f)
    // The first placement (or every one, when dismissable) jumps straight to its values.
    if (hiddenState.value != true || dismissable) {
        // slideInStep, fadeStep and scaleStep carry offsetX, offsetY and arrowX, whatever their
        // names.
        slideInStep.snapTo(p.offsetX)
        fadeStep.snapTo(p.offsetY)
        scaleStep.snapTo(p.arrowX)
        if (spotlight != null) {
            // anchorStep, shiftStep, alphaStep and sizeStep carry the hole's left, top, right and
            // bottom.
            anchorStep.snapTo(spotlight.left)
            shiftStep.snapTo(spotlight.top)
            alphaStep.snapTo(spotlight.right)
            sizeStep.snapTo(spotlight.bottom)
        }
        hiddenState.value = true
    }

    // Each value animates in its own coroutine in the caller's scope, so they run together and are
    // cancelled with that scope.
    coroutineScope.launch { slideInStep.animateTo(p.offsetX, enter) }
    coroutineScope.launch { fadeStep.animateTo(p.offsetY, enter) }
    coroutineScope.launch { scaleStep.animateTo(p.arrowX, enter) }
    // Dismissable tours jump hideStep to 1; the others animate it there with the default spec.
    coroutineScope.launch { if (dismissable) hideStep.snapTo(1f) else hideStep.animateTo(1f) }
    if (spotlight != null) {
        coroutineScope.launch { anchorStep.animateTo(spotlight.left, enter) }
        coroutineScope.launch { shiftStep.animateTo(spotlight.top, enter) }
        coroutineScope.launch { alphaStep.animateTo(spotlight.right, enter) }
        coroutineScope.launch { sizeStep.animateTo(spotlight.bottom, enter) }
        // With a spotlight, finalStep goes to 1.
        coroutineScope.launch { if (dismissable) finalStep.snapTo(1f) else finalStep.animateTo(1f) }
        // Returning here skips the launch that would drive finalStep to 0.
        return
    }
    // Without a spotlight, finalStep goes to 0, and the hole's edge values are left where they
    // were.
    coroutineScope.launch { if (dismissable) finalStep.snapTo(0f) else finalStep.animateTo(0f) }
}
}

/** Where the tour card stands beside its anchor (CENTER: no anchor, no arrow). */
enum class Placement { CENTER, BELOW, ABOVE, RIGHT, LEFT }

/** The card's offset in the overlay, its side and the arrow's position along that side. */
data class TooltipPlacement(val offsetX: Float, val offsetY: Float, val placement: Placement, val arrowX: Float)

/** The spotlight hole in the overlay's coordinates. */
data class SpotlightRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /**
     * The centre is the midpoint of the clamped edges, so the arrow targets the visible hole
     * rather than the raw anchor.
     */
    val centerX: Float get() = (left + right) / 2f
    val centerY: Float get() = (top + bottom) / 2f
}
