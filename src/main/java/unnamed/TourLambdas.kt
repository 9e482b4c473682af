package unnamed

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The app tour's compiled lambdas (HomeScreenContent, ItemListContent, TourPromptContent), each written from its
// call site. Float animations are Animatable<Float, AnimationVector1D>.
private typealias FloatAnim = Animatable<Float, AnimationVector1D>

/** renderSection's onComplete (kind 16): nothing more to do once a page's tour is over. */
class CallbackLambda(@Suppress("unused") private val kind: Byte) : () -> Unit {
    override fun invoke() = Unit
}

/**
 * The prompt's answers and renderDetailPanel's defaults: 16 No thanks and 18 the prompt's dismiss (declined, the
 * prompt is not asked again), 17 Yes (tour mode on); 19 a card without an anchor (Placement.CENTER), 20 its arrow at 0.
 */
class ClickLambda(private val kind: Byte) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        17 -> TourPrefs.updateState { current -> (current as TourState).copy(promptAnswered = true, tourMode = true) }
        19 -> Placement.CENTER
        20 -> 0f
        else -> TourPrefs.markPromptAnswered(TourPrefs.appContext)
    }
}

/**
 * The end of a page's tour: kind 0 End tour (and the dialog's dismiss) turns tour mode off, kind 1 Skip or Done;
 * both mark [key] seen, give up the pending key and hide the steps.
 */
class TourLambda(
    private val key: String,
    private val onComplete: () -> Unit,
    private val found: MutableState<List<Pair<TourStep, Boolean>>?>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        val endTour = kind.toInt() == 0
        TourPrefs.updateState { current ->
            val state = current as TourState
            state.copy(tourMode = state.tourMode && !endTour, seen = state.seen + key)
        }
        TourPrefs.clearPendingKey(key)
        found.value = null
        onComplete()
    }
}

/** renderSection's DisposableEffect(key): a page that leaves gives up the pending key. */
class PendingKeyRelease(private val key: String, @Suppress("unused") private val kind: Byte) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = TourPrefs.clearPendingKey(key)
    }
}

/** renderItemList's onFocus: the page's steps came on screen. */
class TourShownLambda(private val key: String, @Suppress("unused") private val kind: Byte) : () -> Unit {
    override fun invoke() {
        Log.d("AppTour", "tour shown: $key")
    }
}

/** The tour card's focus: its primary button takes the focus when the card (or its step) appears. */
class LaunchLambda(
    @Suppress("unused") private val tv: Boolean,
    private val focus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { focus.requestFocus() }
    }
}

/** renderItemList's entry effect: calls [onFocus] once. */
class KeyEffectLambda(
    private val onFocus: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onFocus()
}

/** The card's arrow: a triangle of the card's colour on the side facing the anchor, at [arrowOf]'s position. */
class ChangeLambda(
    private val arrowOf: () -> Any?,
    private val placementOf: () -> Any?,
    private val arrowPx: Float,
    @Suppress("unused") private val kind: Byte,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val placement = placementOf() as? Placement ?: Placement.CENTER
        if (placement == Placement.CENTER) return
        val at = (arrowOf() as Number).toFloat()
        val s = arrowPx
        val (w, h) = scope.size
        val path = Path()
        when (placement) {
            Placement.BELOW -> { path.moveTo(at - s, 0f); path.lineTo(at, -s); path.lineTo(at + s, 0f) }
            Placement.ABOVE -> { path.moveTo(at - s, h); path.lineTo(at, h + s); path.lineTo(at + s, h) }
            Placement.RIGHT -> { path.moveTo(0f, at - s); path.lineTo(-s, at); path.lineTo(0f, at + s) }
            else -> { path.moveTo(w, at - s); path.lineTo(w + s, at); path.lineTo(w, at + s) }
        }
        path.close()
        scope.drawPath(path, Color(HomeScreenContent.surfaceColor.toULong()))
    }
}

/** The card column's drawBehind: nothing drawn. */
object NoOpDraw : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = Unit
}

/** A tour button's click: calls [callback] (kinds 12 End tour, 13 Skip). */
class CallbackInvoker(private val callback: () -> Unit, @Suppress("unused") private val kind: Byte) : () -> Unit {
    override fun invoke() = callback()
}

/** Back: the previous step. */
class StepBackLambda(private val index: MutableIntState, @Suppress("unused") private val kind: Byte) : () -> Unit {
    override fun invoke() {
        index.intValue -= 1
    }
}

/** Next, or Done on the last step (the page's tour is over, as Skip). */
class StepForwardLambda(
    private val isLast: Boolean,
    private val onDone: () -> Unit,
    private val index: MutableIntState,
    @Suppress("unused") private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        if (isLast) onDone() else index.intValue += 1
    }
}

/** The card's side ([Placement]) for its arrow. */
class ValueSetterLambda(private val state: MutableState<*>, @Suppress("unused") private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = state.value
}

/** The arrow's position along the card's side. */
class AnimatableTargetLambda(private val value: FloatAnim, @Suppress("unused") private val kind: Byte) : () -> Any {
    override fun invoke(): Any = value.value
}

/** The card's measured size, for its placement. */
class SizeListenerLambda(private val state: MutableState<Size>, @Suppress("unused") private val kind: Byte) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = size.toSize()
    }
}

/** The card's fade: its layer's alpha. */
class LayerLambda(private val alpha: FloatAnim, @Suppress("unused") private val kind: Byte) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}

/** The tour overlay's root: its position in the window (the anchors' bounds are window bounds) and its size. */
class TourRootPlacement(
    private val position: MutableState<Offset>,
    private val size: MutableState<Size>,
    @Suppress("unused") private val kind: Byte,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        position.value = coordinates.positionInWindow()
        size.value = coordinates.size.toSize()
    }
}

/**
 * The overlay: [color] dims the screen (faded in by [overlayAlpha]) except for the spotlight hole around the anchor
 * (its bounds animated, faded in by [holeAlpha]), outlined with a [strokePx] white stroke.
 */
class HighlightDrawLambda(
    private val holeAlpha: FloatAnim,
    private val overlayAlpha: FloatAnim,
    private val color: Long,
    private val left: FloatAnim,
    private val top: FloatAnim,
    private val right: FloatAnim,
    private val bottom: FloatAnim,
    private val radiusPx: Float,
    private val strokePx: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val base = Color(color.toULong())
        val dim = base.copy(alpha = base.alpha * overlayAlpha.value)
        val hole = holeAlpha.value
        if (hole <= 0f) {
            scope.drawRect(dim)
            return
        }
        val spot = RoundRect(left.value, top.value, right.value, bottom.value, CornerRadius(radiusPx))
        val path = Path().apply {
            fillType = PathFillType.EvenOdd
            addRect(scope.size.toRect())
            addRoundRect(spot)
        }
        scope.drawPath(path, dim)
        // While the hole fades in, the dim fades out of it.
        val inHole = Path().apply { addRoundRect(spot) }
        scope.drawPath(inHole, dim.copy(alpha = dim.alpha * (1f - hole)))
        scope.drawPath(inHole, Color.White.copy(alpha = hole * overlayAlpha.value), style = Stroke(strokePx))
    }
}

/** The overlay's fade in ([snap] when animations are off). */
class OverlayFadeEffect(
    private val alpha: FloatAnim,
    private val snap: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (snap) alpha.snapTo(1f) else alpha.animateTo(1f, tween(250))
    }
}

/** The prompt's fade in (kind 9); it starts at 1 when animations are off. */
class AnimationEffect(
    @Suppress("unused") private val kind: Byte,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val alpha: FloatAnim,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        alpha.animateTo(1f, tween(250))
    }
}

/** The prompt's scrim: the screen dimmed behind the card. */
class PromptScrim(@Suppress("unused") private val kind: Byte) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(Color(HomeScreenContent.dimmedColor.toULong()))
}

/** The prompt card's layer: fades and grows in with [progress]. */
class AnimatedLayerLambda(private val progress: FloatAnim, @Suppress("unused") private val kind: Byte) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val p = progress.value
        scope.alpha = p
        scope.scaleX = 0.92f + 0.08f * p
        scope.scaleY = 0.92f + 0.08f * p
    }
}
