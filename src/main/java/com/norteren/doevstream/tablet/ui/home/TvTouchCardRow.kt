/*
 * Shows a titled horizontal lazy row of TvTouchCards with one selected index that both touch and
 * focus update. A tap selects its card and animates the row to scroll to it. Gaining focus also
 * selects the card, but does not scroll. The selected index decides which card is drawn as
 * selected and, when onRemove is given, which card shows the remove button. Only the first card
 * gets the caller's focus requester, and each card is told whether it is first or last in the row.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.launch

/**
 * A row of [TvTouchCard]s: a tap selects a card (it widens), a tap on the selected card or Enter
 * opens it. With [onRemove] each selected card shows its remove button (continue watching).
 */
@Composable
fun TvTouchCardRow(
    title: String,
    items: List<ContentItem>,
    onOpen: (ContentItem) -> Unit,
    onUpPressed: () -> Unit,
    onDownPressed: () -> Unit,
    focusDisabled: Boolean,
    firstCardFocusRequester: FocusRequester?,
    showProgress: Boolean = false,
    onRemove: ((ContentItem) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing, not even the title, and returns before any state below is
    // created.
    if (items.isEmpty()) return
    val listState = rememberLazyListState()
    // Needed because the tap callback is not a composable context, so animateScrollToItem has to
    // be launched from this scope.
    val scope = rememberCoroutineScope()
    // Starts on the first card.
    var selectedIndex by remember { mutableIntStateOf(0) }
    Column(modifier = modifier) {
        Text(
            title,
            color = TvColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(start = 48.dp, bottom = 8.dp),
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Cards are keyed by item.id, so each card's state follows its item when the list
            // changes. LazyRow throws if two items share an id.
            itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
                TvTouchCard(
                    item = item,
                    isSelected = index == selectedIndex,
                    showProgress = showProgress,
                    onTap = {
                        selectedIndex = index
                        scope.launch { listState.animateScrollToItem(index) }
                    },
                    onOpen = { onOpen(item) },
                    onFocusChanged = { focused -> if (focused) selectedIndex = index },
                    onUpPressed = onUpPressed,
                    onDownPressed = onDownPressed,
                    focusDisabled = focusDisabled,
                    focusRequester = if (index == 0) firstCardFocusRequester else null,
                    showRemoveButton = onRemove != null && index == selectedIndex,
                    onRemove = { onRemove?.invoke(item) },
                    isFirstInRow = index == 0,
                    isLastInRow = index == items.lastIndex,
                )
            }
        }
    }
}
