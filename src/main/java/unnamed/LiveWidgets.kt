@file:JvmName("LiveWidgets")

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

/** The live [player]'s picture (a media3 PlayerView), with or without its controls. */
@Composable
fun playerSurface(player: Player?, modifier: Modifier, useController: Boolean = false) {
    AndroidView(
        factory = { context -> PlayerView(context).apply { this.useController = useController } },
        update = { view -> view.player = player },
        modifier = modifier.background(Color.Black),
    )
}

/**
 * A label that shrinks from [fontSize] down to [minFontSize] (packed sp values) to fit
 * [maxLines] lines, ending in an ellipsis if it still does not fit.
 */
@Composable
fun label(
    text: String,
    color: Long,
    fontSize: Long,
    fontFamily: FontFamily? = null,
    minFontSize: Long,
    maxLines: Int,
    fontWeight: FontWeight?,
    letterSpacing: Float = 0f,
    modifier: Modifier? = null,
) {
    BasicText(
        text,
        modifier ?: Modifier,
        style = TextStyle(color = Color(color.toULong()), fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing.sp),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        autoSize = TextAutoSize.StepBased(minFontSize = textUnit(minFontSize), maxFontSize = textUnit(fontSize)),
    )
}

/**
 * The full-screen player with a strip of [items] (the channels) at the bottom: clicking one plays
 * it, back closes the overlay ([onDismiss]).
 */
@Composable
fun channelOverlay(viewModel: LiveTvViewModel, items: List<LiveChannel>, onDismiss: () -> Unit) {
    BackHandler(onBack = onDismiss)
    Box(Modifier.fillMaxSize()) {
        playerSurface(viewModel.player(), Modifier.fillMaxSize())
        LazyRow(
            Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(24.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items.size, key = { items[it].id }) { index ->
                val channel = items[index]
                Text(
                    channel.title,
                    color = Color(LiveColors.textPrimary.toULong()),
                    fontSize = 15.sp,
                    maxLines = 1,
                    modifier = Modifier
                        .background(Color(LiveColors.playerScrim.toULong()), RoundedCornerShape(12.dp))
                        .clickable { viewModel.playChannel(channel) }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                )
            }
        }
    }
}
