@file:JvmName("TvWidgets")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Whether the device is a TV (the leanback feature). */
@Composable
fun isTelevision(): Boolean = LocalContext.current.packageManager.hasSystemFeature("android.software.leanback")

/**
 * A pane of the Live TV screen: rounded, on a panel colour at [backgroundAlpha] (more see-through
 * over a preview); on a TV the pane gets a light border when it holds the focus.
 */
@Composable
fun focusFrame(modifier: Modifier, enabled: Boolean, isTv: Boolean, backgroundAlpha: Float, overPreview: Boolean): Modifier {
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(16.dp)
    val alpha = if (overPreview) backgroundAlpha * 0.6f else backgroundAlpha
    return modifier
        .onFocusChanged { focused = it.hasFocus }
        .clip(shape)
        .background(Color(LiveColors.panel.toULong()).copy(alpha = alpha), shape)
        .then(
            if (enabled && isTv && focused) Modifier.background(Color.White.copy(alpha = 0.04f), shape) else Modifier,
        )
}

/**
 * The source list: [title] over a column of rows ([rowHeight] high, [spacing] apart) drawn by
 * [itemContent]; the list opens scrolled to [selectedIndex]. Focusing a row calls [onFocusEntry],
 * clicking it [onClickEntry]; right from any row, or up from the first, hands the key to [onMoveOut]. [focusRequester] moves the focus into the list.
 */
@Composable
fun sourceList(
    entries: List<SourceEntry>,
    selectedIndex: Int,
    onFocusEntry: (Int) -> Unit,
    onClickEntry: (Int) -> Unit,
    contentType: (Int) -> Any?,
    modifier: Modifier,
    title: String,
    rowHeight: Float,
    spacing: Float,
    focusEnabled: Boolean,
    focusRequester: FocusRequester,
    onListFocus: (FocusState) -> Unit,
    onMoveOut: (Key) -> Boolean,
    background: Long,
    itemContent: @Composable (SourceEntry, FocusStyle) -> Unit,
) {
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex.coerceAtLeast(0))
    Column(modifier.background(Color(background.toULong())).padding(horizontal = 6.dp)) {
        Box(Modifier.fillMaxWidth().height(rowHeight.dp), contentAlignment = Alignment.CenterStart) {
            Text(title, color = Color(LiveColors.textSecondary.toULong()), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        LazyColumn(
            Modifier
                .focusRequester(focusRequester)
                .onFocusChanged(onListFocus)
                .focusGroup(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(entries.size, key = { "${entries[it].source.key}|${entries[it].groupKey}" }, contentType = contentType) { index ->
                var focused by remember { mutableStateOf(false) }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 40.dp)
                        .onFocusChanged {
                            focused = it.isFocused
                            if (it.isFocused) onFocusEntry(index)
                        }
                        .onKeyEvent {
                            if (it.type != KeyEventType.KeyDown) return@onKeyEvent false
                            when {
                                it.key == Key.DirectionRight -> onMoveOut(it.key)
                                it.key == Key.DirectionUp && index == 0 -> onMoveOut(it.key)
                                else -> false
                            }
                        }
                        .clickable { onClickEntry(index) }
                        .focusable(focusEnabled),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    itemContent(entries[index], FocusStyle(focused))
                }
            }
        }
    }
}
