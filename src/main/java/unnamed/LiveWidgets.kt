package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Small pieces of the Live TV screens, in the form their Java calls them (colours and sizes packed, the composer passed in). */
object LiveWidgets {

    /**
     * A label that shrinks its text, down to [minFontSize], until it fits in [maxLines]; [lineHeight] is a multiple of the
     * font size (0 keeps the default). [defaults]: bit 3 leaves [modifier] out, bit 7 [lineHeight], bit 8 [textAlign].
     */
    @JvmStatic
    @JvmName("label")
    fun label(
        text: String, color: Long, fontSize: Long, modifier: Modifier?, minFontSize: Long, maxLines: Int, fontWeight: FontWeight?,
        lineHeight: Float, textAlign: TextAlign?, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            ShrinkingLabel(
                text, Color(color.toULong()), textUnit(fontSize), if (defaults and 8 != 0) Modifier else modifier ?: Modifier,
                textUnit(minFontSize), maxLines, fontWeight, if (defaults and 128 != 0) 0f else lineHeight,
                if (defaults and 256 != 0) null else textAlign,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun ShrinkingLabel(
        text: String, color: Color, fontSize: TextUnit, modifier: Modifier, minFontSize: TextUnit, maxLines: Int,
        fontWeight: FontWeight?, lineHeight: Float, textAlign: TextAlign?,
    ) {
        var size by remember(text, fontSize) { mutableStateOf(fontSize.value) }
        Text(
            text, modifier, color = color, fontSize = size.sp, fontWeight = fontWeight, textAlign = textAlign,
            lineHeight = if (lineHeight > 0f) (size * lineHeight).sp else TextUnit.Unspecified,
            maxLines = maxLines, overflow = TextOverflow.Ellipsis,
            onTextLayout = { layout ->
                if (layout.hasVisualOverflow && size > minFontSize.value) size = maxOf(size - 1f, minFontSize.value)
            },
        )
    }

    /**
     * A channel logo from [url]; [onError] is told when it cannot be loaded. Add-on stream logos (artwork) fill their frame,
     * playlist logos fit in it.
     */
    @JvmStatic
    fun logo(changed: Int, composer: Composer, onError: () -> Any?, modifier: Modifier, url: String, isStream: Boolean) {
        val body: @Composable () -> Unit = {
            AsyncImage(url, null, modifier, { onError() }, if (isStream) ContentScale.Crop else ContentScale.Fit)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The live [player]'s picture (a media3 PlayerView), with or without its controls. */
    @JvmStatic
    @Composable
    fun playerSurface(player: Player?, modifier: Modifier, useController: Boolean = false) {
        AndroidView(
            factory = { context -> PlayerView(context).apply { this.useController = useController } },
            update = { view -> view.player = player },
            modifier = modifier.background(Color.Black),
            onRelease = { view -> view.player = null },
        )
    }

    /**
     * The IPTV channel screen's full-screen player with a strip of [items] (its channels) at the
     * bottom: clicking one plays it, back closes the overlay ([onDismiss]).
     */
    @JvmStatic
    @Composable
    fun channelOverlay(viewModel: IptvChannelViewModel, items: List<*>, onDismiss: () -> Unit) {
        val channels = items.filterIsInstance<AddonPlaybackRequest>()
        val selected = remember { mutableStateOf(channels.firstOrNull { it.id == viewModel.currentChannel.value?.key }) }
        val listShown = remember { mutableStateOf(true) }
        val programmes = viewModel.programmes.collectAsState()
        val favourites = viewModel.favourites.collectAsState()
        // Back brings the list back over the player, then closes the overlay.
        BackHandler { if (listShown.value) onDismiss() else listShown.value = true }
        Box(Modifier.fillMaxSize()) {
            playerSurface(viewModel.player(), Modifier.fillMaxSize())
            if (listShown.value) {
                LazyColumn(Modifier.fillMaxHeight().width(480.dp).background(Color(LiveColors.playerScrim.toULong()))) {
                    items(channels.size, key = { channels[it].id }) { index ->
                        LiveScheduleItem(channels, viewModel, selected, selected.value, programmes, System.currentTimeMillis(), favourites, listShown)
                            .invoke(channels[index], index, currentComposer, 0)
                    }
                }
            }
        }
    }

    /**
     * The full-screen player with a strip of [items] (the channels) at the bottom: clicking one plays
     * it, back closes the overlay ([onDismiss]).
     */
    @JvmStatic
    @Composable
    fun channelOverlay(viewModel: LiveTvViewModel, items: List<LiveChannel>, onDismiss: () -> Unit) {
        val playing = (viewModel.playbackState().collectAsState().value as? PlaybackActive)?.channel?.id
        channelStrip(viewModel.player(), items, { it.id }, { it.title }, { viewModel.playChannel(it) }, onDismiss, playing)
    }

    /** The strip's tile of the channel playing ([playingId]) takes the focus, so the remote moves on from it. */
    @Composable
    private fun <T> channelStrip(player: Player?, channels: List<T>, id: (T) -> Any, title: (T) -> String, play: (T) -> Unit, onDismiss: () -> Unit, playingId: Any?) {
        BackHandler(onBack = onDismiss)
        val playingFocus = remember { FocusRequester() }
        val listState = rememberLazyListState(channels.indexOfFirst { id(it) == playingId }.coerceAtLeast(0))
        Box(Modifier.fillMaxSize()) {
            playerSurface(player, Modifier.fillMaxSize())
            LazyRow(
                Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(24.dp),
                listState,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(channels.size, key = { id(channels[it]) }) { index ->
                    val channel = channels[index]
                    var focused by remember { mutableStateOf(false) }
                    if (id(channel) == playingId) LaunchedEffect(playingId) { playingFocus.requestFocus() }
                    Text(
                        title(channel),
                        color = if (focused) Color.Black else Color(LiveColors.textPrimary.toULong()),
                        fontSize = 15.sp,
                        maxLines = 1,
                        modifier = Modifier
                            .then(if (id(channel) == playingId) Modifier.focusRequester(playingFocus) else Modifier)
                            .onFocusChanged { focused = it.isFocused }
                            .background(if (focused) Color(0xFFF2F2F2) else Color(LiveColors.playerScrim.toULong()), RoundedCornerShape(12.dp))
                            .clickable { play(channel) }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                    )
                }
            }
        }
    }
}
