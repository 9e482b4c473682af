// The compiled lambdas and effect blocks that the Live TV screen (LiveTvScreenUi) creates, each
// under the class name its call site uses; their bodies follow from what each call site hands them.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norteren.doevstream.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** An effect block (LaunchedEffect, launch) written as a class: [run] is its body. */
abstract class LiveEffect : (CoroutineScope, Continuation<Unit>) -> Any? {
    protected abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run(this) }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

private fun requestFocusSafely(requester: FocusRequester?) {
    // A requester not yet attached to a node throws; the focus then stays where it is.
    try {
        requester?.requestFocus()
    } catch (e: IllegalStateException) {
    }
}

/** The affiliate card's list: the offer's link (opened in the browser) and a close row. */
class x5(val affiliate: AffiliateInfo, val context: Context, val onClose: () -> Unit, val kind: Byte) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "link") {
            Text(
                affiliate.url,
                color = Color(LiveColors.accent.toULong()),
                fontSize = 15.sp,
                modifier = Modifier.clickable {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(affiliate.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: ActivityNotFoundException) {
                    }
                },
            )
        }
        scope.item(key = "close") {
            Text(stringResource(R.string.legal_close), color = Color(LiveColors.textPrimary.toULong()), fontSize = 15.sp, modifier = Modifier.clickable { onClose() })
        }
    }
}

/** When the free catalog's key is set, the free channels' live status is checked again. */
class go4(val catalogKeyState: State<String?>, val context: Context, val viewModel: LiveTvViewModel, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (catalogKeyState.value != null) viewModel.refreshLiveStatus()
    }
}

/** Kind 4: the content type of every source row; other kinds: the channel callback before the screen sets one (does nothing). */
class jm4(val kind: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = if (kind.toInt() == 4) "source" else Unit
}

/** Playback started: the full-screen overlay lists the channels shown now. */
class xn4(val overlayItems: MutableState<Any?>, val channels: State<Any?>, val kind: Byte) : () -> Unit {
    override fun invoke() {
        overlayItems.value = channels.value
    }
}

/** The hidePlayer local changed: the transition state follows it, and hiding closes the overlay. */
class am3(val hide: Boolean, val overlayOpen: MutableState<Boolean>, val hideTransition: MutableState<Boolean>, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        hideTransition.value = hide
        if (hide) overlayOpen.value = false
    }
}

/**
 * Kind 4: the lifecycle effect: on stop the playing channel is noted and the overlay closed, on
 * start it is played again (through the current select callback) if the player is visible.
 * Kind 5: a key from the source list: right goes to the selected channel; up leaves the list by the focus search (onNavigateUp stays unused).
 */
class sx1 private constructor(val kind: Byte, val args: Array<Any?>) : (Any?) -> Any? {
    constructor(lifecycle: Lifecycle, viewModel: LiveTvViewModel, playerVisible: State<Boolean>, marker: MutableState<LiveChannel?>, overlayOpen: MutableState<Boolean>,
        selectHolder: Array<Function1<Any?, Any?>>, kind: Byte) : this(kind, arrayOf(lifecycle, viewModel, playerVisible, marker, overlayOpen, selectHolder))

    constructor(onNavigateUp: () -> Unit, scope: CoroutineScope, channels: State<List<LiveChannel>>, selectedId: State<String?>, listState: LazyListState,
        focusRequesters: SnapshotStateMap<String, FocusRequester>, kind: Byte) : this(kind, arrayOf(onNavigateUp, scope, channels, selectedId, listState, focusRequesters))

    override fun invoke(arg: Any?): Any? {
        if (kind.toInt() == 4) {
            val lifecycle = args[0] as Lifecycle
            val viewModel = args[1] as LiveTvViewModel
            val playerVisible = args[2] as State<Boolean>
            val marker = args[3] as MutableState<LiveChannel?>
            val overlayOpen = args[4] as MutableState<Boolean>
            val selectHolder = args[5] as Array<Function1<Any?, Any?>>
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    marker.value = (viewModel.playbackState().value as? PlaybackActive)?.channel
                    overlayOpen.value = false
                } else if (event == Lifecycle.Event.ON_START) {
                    val channel = marker.value
                    marker.value = null
                    if (channel != null && playerVisible.value) selectHolder[0].invoke(channel)
                }
            }
            lifecycle.addObserver(observer)
            val scope = arg as DisposableEffectScope
            return scope.onDispose { lifecycle.removeObserver(observer) }
        }
        // The source list (TvWidgets.sourceList) hands every key of its rows: right goes to the selected channel; up and the
        // rest move the focus as usual (up from the first row leaves the list for the tabs above).
        val event = arg as KeyEvent
        if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionRight) return false
        LiveTvScreenUi.scrollToSelected(args[1] as CoroutineScope, args[2] as State<*>, args[3] as State<*>, args[4] as LazyListState,
            args[5] as SnapshotStateMap<*, *>)
        return true
    }
}

/** A channel chosen: it is played, handed to the caller, and a playing channel opens the full-screen overlay. */
class ui(val viewModel: LiveTvViewModel, val onPlayChannel: (LiveChannel) -> Unit, val channels: State<Any?>, val overlayItems: MutableState<Any?>,
    val overlayOpen: MutableState<Boolean>, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val channel = arg as LiveChannel
        viewModel.playChannel(channel)
        onPlayChannel(channel)
        if (viewModel.playbackState().value is PlaybackActive) {
            overlayItems.value = channels.value
            overlayOpen.value = true
        }
        return Unit
    }
}

/** On opening the screen the selected source is selected again, so a selected add-on source loads. */
class km4(val viewModel: LiveTvViewModel, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.select(viewModel.selectedSourceKey.value, viewModel.selectedGroupKey.value)
    }
}

/**
 * Channels arrived (or went): the first time there are some, the overlay list takes them and, with
 * no channel selected yet, the last played one (if listed) or the first is selected.
 */
class jr1(val viewModel: LiveTvViewModel, val ready: MutableState<Boolean>, val channels: State<List<LiveChannel>>, val overlayOpen: MutableState<Boolean>,
    val selectedId: MutableState<String?>, val overlayItems: MutableState<Any?>, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val list = channels.value
        if (list.isEmpty()) {
            ready.value = false
            return
        }
        if (ready.value) return
        ready.value = true
        if (!overlayOpen.value) overlayItems.value = list
        if (selectedId.value == null) {
            val last = viewModel.lastChannel.value
            selectedId.value = (list.firstOrNull { it.id == last?.id } ?: list.first()).id
        }
    }
}

/** A new source or group: the channel list goes back to its top. */
class bm3(val listState: LazyListState, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}

/** A pending channel key: the list scrolls to that channel and focuses it, then the key is cleared. */
class ko4(val pending: MutableState<String?>, val channels: State<List<LiveChannel>>, val listState: LazyListState,
    val focusRequesters: SnapshotStateMap<String, FocusRequester>, completion: Continuation<*>?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        val key = pending.value ?: return
        val index = channels.value.indexOfFirst { it.id == key }
        if (index >= 0) {
            listState.scrollToItem(index)
            requestFocusSafely(focusRequesters[key])
        }
        pending.value = null
    }
}

/** Moves the focus to [focusRequester] (back to the source list or the tabs, down to the content). */
class un4(val focusRequester: FocusRequester, val kind: Byte) : () -> Unit {
    override fun invoke() = requestFocusSafely(focusRequester)
}

/** Back from the source list leaves the screen. */
class m31(val onNavigateUp: () -> Unit, val kind: Byte) : () -> Unit {
    override fun invoke() = onNavigateUp()
}

/**
 * While the player shows in the screen and the flag allows it, 8 s without input open the
 * full-screen overlay over the channels shown (any input restarts the wait).
 */
class no3(val showPlayer: Boolean, val viewModel: LiveTvViewModel, val overlayOpen: MutableState<Boolean>, val flag: State<Boolean>,
    val overlayItems: MutableState<Any?>, val channels: State<Any?>, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (!showPlayer || overlayOpen.value || !flag.value) return
        delay(8000L)
        if (viewModel.playbackState().value is PlaybackActive) {
            overlayItems.value = channels.value
            overlayOpen.value = true
        }
    }
}

/** Any key notes the time of the last input and goes on to the focused node. */
class oo3(val lastInput: MutableState<Long>, val kind: Byte) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        lastInput.value = System.currentTimeMillis()
        return false
    }
}

/** Any touch notes the time of the last input, without taking the event. */
class qo3(val lastInput: MutableState<Long>, val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial)
                lastInput.value = System.currentTimeMillis()
            }
        }
    }
}

/**
 * A source row: focusing it selects its source and group (two arguments); clicking it (seven
 * arguments) selects it and moves to the selected channel of the list.
 */
class zn4 private constructor(val entries: List<SourceEntry>, val viewModel: LiveTvViewModel, val rest: Array<Any?>?) : (Any?) -> Any? {
    constructor(entries: List<SourceEntry>, viewModel: LiveTvViewModel) : this(entries, viewModel, null)

    constructor(entries: List<SourceEntry>, viewModel: LiveTvViewModel, scope: CoroutineScope, channels: State<List<LiveChannel>>, selectedId: State<String?>,
        listState: LazyListState, focusRequesters: SnapshotStateMap<String, FocusRequester>) :
        this(entries, viewModel, arrayOf(scope, channels, selectedId, listState, focusRequesters))

    override fun invoke(arg: Any?): Any? {
        val entry = entries.getOrNull(arg as Int) ?: return Unit
        if (entry.source.key != viewModel.selectedSourceKey.value || entry.groupKey != viewModel.selectedGroupKey.value) {
            viewModel.select(entry.source.key, entry.groupKey)
        }
        val rest = rest ?: return Unit
        LiveTvScreenUi.scrollToSelected(rest[0] as CoroutineScope, rest[1] as State<*>, rest[2] as State<*>, rest[3] as LazyListState, rest[4] as SnapshotStateMap<*, *>)
        return Unit
    }
}

/** Keeps whether a part of the screen (kind 15 the source list, 14 the content) holds the focus. */
class jo3(val state: MutableState<Boolean>, val kind: Byte) : (Any?) -> Unit {
    // The content pane hands its FocusState, the source list (TvWidgets.sourceList) whether it has the focus.
    override fun invoke(focus: Any?) {
        state.value = if (focus is FocusState) focus.hasFocus else focus as Boolean
    }
}

/**
 * The channel list: one row per channel (name column [nameWidth] wide, the programme on now, a
 * star for a favourite); focusing a row selects it, clicking plays it; left goes back to the
 * source list, up from the first row leaves the screen.
 */
class vn4(val channels: State<List<LiveChannel>>, val viewModel: LiveTvViewModel, val now: Long, val nameWidth: Float, val onPlayChannel: (LiveChannel) -> Unit,
    val tabFocus: FocusRequester, val onNavigateUp: () -> Unit, val programs: State<Map<String, ProgramGuide>>, val extras: State<Set<String>>,
    val overlayItems: MutableState<Any?>, val overlayOpen: MutableState<Boolean>, val selectedId: MutableState<String?>,
    val focusRequesters: SnapshotStateMap<String, FocusRequester>) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val list = channels.value
        scope.items(list.size, key = { list[it].id }) { index ->
            val channel = list[index]
            var focused by remember { mutableStateOf(false) }
            val epgId = (channel.source as? EpgSource)?.epgId
            val guide = if (epgId != null) programs.value[epgId] else null
            val program = programEntries(channel, guide, viewModel.streamInfo(channel)?.label)
                .firstOrNull { now >= it.start && now < it.end }
            val play = ui(viewModel, onPlayChannel, channels, overlayItems, overlayOpen, 5)
            Row(
                Modifier.fillMaxWidth().height(56.dp)
                    .focusRequester(LiveTvScreenUi.getOrCreateEntry(focusRequesters, channel.id))
                    .onFocusChanged {
                        focused = it.isFocused
                        if (it.isFocused) selectedId.value = channel.id
                    }
                    .onKeyEvent {
                        if (it.type != KeyEventType.KeyDown) return@onKeyEvent false
                        when {
                            it.key == Key.DirectionLeft -> { requestFocusSafely(tabFocus); true }
                            it.key == Key.DirectionUp && index == 0 -> { onNavigateUp(); true }
                            else -> false
                        }
                    }
                    .background(if (focused) Color(0xFFF2F2F2) else Color.Transparent, RoundedCornerShape(10.dp))
                    .clickable { play(channel) }
                    .focusable()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val textColor = if (focused) Color.Black else Color(LiveColors.textPrimary.toULong())
                Text(
                    (if (channel.id in extras.value) "\u2605\u00a0" else "") + channel.title,
                    color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.width(nameWidth.dp),
                )
                Spacer(Modifier.width(12.dp))
                Text(
                    program?.title ?: stringResource(R.string.live_no_schedule),
                    color = if (focused) Color.Black else Color(LiveColors.textSecondary.toULong()), fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** The overlay closed: the list goes to the channel playing (or selected) and focuses it. */
class th(val viewModel: LiveTvViewModel, val overlayOpen: MutableState<Boolean>, val selectedId: MutableState<String?>, val pending: MutableState<String?>,
    val kind: Byte) : () -> Unit {
    override fun invoke() {
        overlayOpen.value = false
        val playing = (viewModel.playbackState().value as? PlaybackActive)?.channel
        if (playing != null) selectedId.value = playing.id
        pending.value = selectedId.value
    }
}

/** The tab row got the focus itself: it goes on to the selected tab. */
class dg4(val requesters: List<FocusRequester>, val selected: Int, val kind: Byte) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        if (focus.isFocused) requestFocusSafely(requesters.getOrNull(selected))
    }
}

/** A focused tab that is not the selected one becomes selected. */
class nr1(val isSelected: Boolean, val onTabSelect: (Int) -> Unit, val index: Int, val focused: State<Boolean>, completion: Continuation<*>?) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (focused.value && !isSelected) onTabSelect(index)
    }
}

/** A tab clicked: it is selected. */
class j24(val onTabSelect: (Int) -> Unit, val index: Int, val kind: Byte) : () -> Unit {
    override fun invoke() {
        onTabSelect(index)
    }
}

/** The tab state starts on page 0, the sources. */
class d02(val kind: Byte) : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}

/** With the tabs hidden, the page goes back to the sources. */
class no4(val showTabs: Boolean, val tabState: MutableIntState, completion: Continuation<*>?, val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        if (!showTabs) tabState.intValue = 0
    }
}

/** Keeps the tab row's height (in dp) once it is placed. */
class eo4(val density: Density, val tabHeight: MutableState<Any?>, val kind: Byte) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        tabHeight.value = with(density) { coordinates.size.height.toDp() }
    }
}

/** Tab 0 ("IPTV") shows page 1, tab 1 page 0. */
class sc(val tabState: MutableIntState, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        tabState.intValue = if (arg as Int == 0) 1 else 0
        return Unit
    }
}

/** Scrolls the channel list to [target] and focuses that channel's row. */
class uo3(val listState: LazyListState, val target: Int, val id: String, val focusRequesters: SnapshotStateMap<String, FocusRequester>, completion: Continuation<*>?,
    val kind: Byte) : LiveEffect() {
    override suspend fun run(scope: CoroutineScope) {
        listState.scrollToItem(target)
        requestFocusSafely(focusRequesters[id])
    }
}
