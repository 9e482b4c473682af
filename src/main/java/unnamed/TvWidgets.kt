@file:JvmName("TvWidgets")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Whether the device is a TV (ServiceChecker.isTelevision on the composition's context). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun isTelevision(composer: Composer): Boolean = ServiceChecker.isTelevision(composer.consume(LocalContext))

/**
 * A pane of the Live TV screens: rounded, on the panel colour at [backgroundAlpha] (more
 * see-through over a preview); on a TV the pane lightens while it holds the focus.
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
        .then(if (enabled && isTv && focused) Modifier.background(Color.White.copy(alpha = 0.04f), shape) else Modifier)
}

/**
 * A selector list of the Live TV screens: [title] over a column of [entries], rows [rowHeight]
 * high and [spacing] apart, each drawn by the composable [itemContent] with its ChipState (selected, focused);
 * the list opens scrolled to [selectedIndex]. Focusing a row calls [onFocusEntry], clicking it
 * [onClickEntry]; [focusRequester] is the selected row's, [onListFocus] hears whether the focus is
 * in the list and [onKey] gets the rows' keys first.
 */
@Composable
fun sourceList(
    entries: List<*>,
    selectedIndex: Int,
    onFocusEntry: (Int) -> Unit,
    onClickEntry: (Int) -> Unit,
    contentType: (Any?) -> Any?,
    modifier: Modifier,
    title: String,
    rowHeight: Float,
    spacing: Float,
    focusEnabled: Boolean,
    focusRequester: FocusRequester,
    onListFocus: (Boolean) -> Unit,
    onKey: (KeyEvent) -> Boolean,
    background: Long,
    itemContent: Function4<Any?, ChipState, Composer, Int, Any?>,
) {
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex.coerceAtLeast(0))
    Column(modifier.background(Color(background.toULong())).padding(horizontal = 6.dp)) {
        Box(Modifier.fillMaxWidth().height(rowHeight.dp), contentAlignment = Alignment.CenterStart) {
            Text(title, color = Color(LiveColors.textSecondary.toULong()), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        LazyColumn(
            Modifier.onFocusChanged { onListFocus(it.hasFocus) }.onPreviewKeyEvent(onKey).focusGroup(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            items(entries.size, contentType = { contentType(entries[it]) }) { index ->
                var focused by remember { mutableStateOf(false) }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(rowHeight.dp)
                        .then(if (index == selectedIndex) Modifier.focusRequester(focusRequester) else Modifier)
                        .onFocusChanged {
                            focused = it.isFocused
                            if (it.isFocused) onFocusEntry(index)
                        }
                        .clickable(enabled = focusEnabled) { onClickEntry(index) },
                    contentAlignment = Alignment.CenterStart,
                ) {
                    itemContent.invoke(entries[index], ChipState(index == selectedIndex, focused), currentComposer, 0)
                }
            }
        }
    }
}
