package unnamed

import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norteren.doevstream.R
import java.text.DateFormat
import java.util.Date

private const val MINUTE = 60_000L
private const val HALF_HOUR = 30 * MINUTE

/** Runs [content] in the caller's composition (a composable lambda without parameters is a plain (Composer, Int) function). */
internal fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** Fixed composable pieces of the Live TV guide. */
object LiveTvGuideLambdas {
    /** One backdrop of the fade: the image filling the frame, or nothing while there is none. */
    @JvmField val backdropFade: @Composable (String?) -> Unit = { url ->
        if (url != null) AsyncImage(url, null, Modifier.fillMaxSize(), null, ContentScale.Crop)
    }
}

/** The channel backdrop's content: the crossfaded image ([backdropUrl] is the one the caller asked for) under its gradient. */
class BackdropContent(private val backdropUrl: String?, private val id: Byte) : (Any?, Composer, Int) -> Unit {
    override fun invoke(url: Any?, composer: Composer, changed: Int) {
        if (url != null) LiveTvGuideUi.BackdropFade(url as String, Modifier.fillMaxSize(), composer, 0)
    }
}

/** An image's error callback: marks the image as failed (0: the channel logo, 1: the details image), so the fallback shows. */
class ToggleLambda(private val failed: MutableState<Boolean>, private val id: Byte) : () -> Unit {
    override fun invoke() {
        failed.value = true
    }
}

/** The details image's error callback (coil's error state): the image is dropped for the fallback. */
class ImageErrorLambda(private val dismissed: MutableState<Boolean>, private val id: Byte) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        dismissed.value = true
    }
}

/** A channel tile's keys go to [onKeyEvent]; in a right-to-left layout left and right are swapped first. */
class ChannelKeyLambda(private val onKeyEvent: ((KeyEvent) -> Boolean)?, private val isRtl: Boolean) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val handler = onKeyEvent ?: return false
        val mirrored = when {
            !isRtl -> null
            event.key == Key.DirectionLeft -> NativeKeyEvent.KEYCODE_DPAD_RIGHT
            event.key == Key.DirectionRight -> NativeKeyEvent.KEYCODE_DPAD_LEFT
            else -> null
        }
        return handler(if (mirrored == null) event else KeyEvent(NativeKeyEvent(event.nativeKeyEvent.action, mirrored)))
    }
}

/**
 * Two captured blocks of the guide: 0, the lifecycle effect of the guide (every event to the owner's handler, and
 * the resume callback on resume); 19, a channel tile's semantics (its name, favourite state and the favourite action's label).
 */
class CapturingLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val id: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? = when (id.toInt()) {
        0 -> {
            val owner = a as LifecycleOwner
            val onEvent = b as (Lifecycle.Event) -> Any?
            val onResumed = c as () -> Any?
            val observer = LifecycleEventObserver { _, event ->
                onEvent(event)
                if (event == Lifecycle.Event.ON_RESUME) onResumed()
            }
            owner.lifecycle.addObserver(observer)
            (receiver as DisposableEffectScope).run { onDispose { owner.lifecycle.removeObserver(observer) } } as DisposableEffectResult
        }
        else -> {
            val channel = a as AddonPlaybackRequest
            val actionLabel = b as String
            val state = c as String
            (receiver as SemanticsPropertyReceiver).run {
                contentDescription = channel.name
                if (state.isNotEmpty()) stateDescription = state
                onLongClick(label = actionLabel, action = null)
            }
            Unit
        }
    }
}

/** The guide header's time slots: one label each half hour from [slotStart] over [visibleMinutes]. */
class TimeSlotsContent(private val visibleMinutes: Int, private val format: DateFormat, private val slotStart: Long) : (BoxScope, Composer, Int) -> Unit {
    @Composable
    private fun BoxScope.Body() {
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            for (i in 0 until maxOf(1, visibleMinutes / 30)) {
                Text(
                    format.format(Date(slotStart + i * HALF_HOUR)), Modifier.weight(1f), color = Color(LiveColors.textSecondary.toULong()),
                    fontSize = 12.sp, maxLines = 1,
                )
            }
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) { scope.Body() }
}

/** The guide's now line: at [startTime] in the window that the header shows, right of the [slotWidth] channel column. */
class TimelineStripContent(private val visibleMinutes: Int, private val startTime: Long, private val slotWidth: Float) : (BoxScope, Composer, Int) -> Unit {
    @Composable
    private fun BoxScope.Body() {
        val from = (startTime - 15 * MINUTE).let { it - it % HALF_HOUR }
        val fraction = ((startTime - from).toFloat() / (visibleMinutes * MINUTE)).coerceIn(0f, 1f)
        BoxWithConstraints(Modifier.fillMaxSize()) {
            val x = slotWidth.dp + (maxWidth - slotWidth.dp) * fraction
            Box(Modifier.offset(x = x).width(2.dp).fillMaxHeight().background(Color(LiveColors.liveBadgeColor.toULong())))
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) { scope.Body() }
}

/**
 * A channel row's programmes in the guide window at [timeOrigin] ([minutes] long, laid out as the header's): each one as a
 * cell as wide as its time in the window, focusable, [onSelect] on a click, [onFocus] when focused; without programmes one cell tells that there is
 * no schedule (or which app the channel opens in). [programModifier] goes to the first cell.
 */
class ProgramRowContent(
    private val timeOrigin: Long,
    private val minutes: Int,
    private val programs: List<*>,
    private val onFocus: () -> Any?,
    private val channel: AddonPlaybackRequest,
    private val appName: String?,
    private val programModifier: Modifier,
    private val onSelect: () -> Any?,
    private val rowHeight: Float,
) : (BoxScope, Composer, Int) -> Unit {
    @Composable
    private fun BoxScope.Body() {
        val window = minutes * MINUTE
        // The window the guide header shows for this time: from a quarter hour back, down to the half hour.
        val start = (timeOrigin - 15 * MINUTE).let { it - it % HALF_HOUR }
        val end = start + window
        val shown = programs.filterIsInstance<ChannelDetailsModel>()
            .filter { it.hasSchedule() && it.endTime!! > start && it.startTime!! < end }
        BoxWithConstraints(Modifier.fillMaxSize()) {
            if (shown.isEmpty()) {
                val text = if (appName != null) stringResource(R.string.live_opens_in, appName)
                else stringResource(R.string.live_now) + " \u00b7 " + stringResource(R.string.live_no_schedule)
                ProgrammeCell(text, null, programModifier.fillMaxSize())
            } else {
                shown.forEachIndexed { index, programme ->
                    val from = maxOf(programme.startTime!!, start)
                    val to = minOf(programme.endTime!!, end)
                    val x = maxWidth * ((from - start).toFloat() / window)
                    val w = maxWidth * ((to - from).toFloat() / window)
                    val base = if (index == 0) programModifier else Modifier
                    ProgrammeCell(programme.title, programme, base.offset(x = x).width(w).fillMaxHeight())
                }
            }
        }
    }

    @Composable
    private fun ProgrammeCell(title: String, programme: ChannelDetailsModel?, modifier: Modifier) {
        val interaction = remember { MutableInteractionSource() }
        val focused by interaction.collectIsFocusedAsState()
        if (focused) androidx.compose.runtime.LaunchedEffect(Unit) { onFocus() }
        val shape = RoundedCornerShape(8.dp)
        Column(
            modifier.padding(horizontal = 2.dp).clip(shape)
                .background(Color(if (focused) LiveColors.focusedTileColor.toULong() else LiveColors.tileColor.toULong()))
                .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, shape)
                .clickable(interactionSource = interaction, indication = null) { onSelect() }
                .padding(horizontal = 10.dp, vertical = 4.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        ) {
            val textColor = if (focused) Color.Black else Color(LiveColors.textPrimary.toULong())
            Text(title, color = textColor, fontSize = if (rowHeight < 60f) 13.sp else 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (programme != null && rowHeight >= 60f) {
                val format = DateFormat.getTimeInstance(DateFormat.SHORT)
                Text(
                    format.format(Date(programme.startTime!!)) + " \u2013 " + format.format(Date(programme.endTime!!)),
                    color = if (focused) Color.Black else Color(LiveColors.textSecondary.toULong()), fontSize = 12.sp, maxLines = 1,
                )
            }
        }
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) = runComposable(composer) { scope.Body() }
}
