/*
 * Shows the add-on panel as a 420 dp column on the right edge of a dimmed full-screen backdrop. It
 * collects three flows from the AddonSyncer view model: addons, searchState and uiState. Key
 * presses on the address box go to TvAddonsOverlaySearchKeyListener along with the view model and
 * the search state. The typed query, the installing line and any URL error are then redrawn from
 * those flows. Each installed add-on is drawn by TvAddonsOverlayItemContent, which shares the
 * addonToRemove state with the confirmation dialog drawn after the panel.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.delay
import unnamed.AddonSyncer

/**
 * The add-on panel over the home screen: an address field (typed with the remote's keys; Enter
 * installs the add-on at that address), the installed add-ons with their on/off pill and remove
 * button, and the remove confirmation. Taps on the dimmed backdrop are swallowed.
 */
@Composable
fun TvAddonsOverlay(onClose: () -> Unit, viewModel: AddonSyncer = hiltViewModel()) {
    // addons and uiState are read through delegates, so any new emission recomposes the panel.
    val addons by viewModel.addons.collectAsState()
    // searchState is kept as the State object rather than its value because it is handed to the
    // key listener, which then holds the State itself instead of a value fixed at one composition.
    val searchState = viewModel.searchState.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // Null means no dialog. The item content sets it through the shared state. Dismissing, Cancel
    // and Remove each set it back to null.
    val addonToRemove: MutableState<AddonEntity?> = remember { mutableStateOf(null) }
    val searchFocusRequester = remember { FocusRequester() }
    // Only drives the address box border: white while the box has focus, transparent otherwise.
    var searchFocused by remember { mutableStateOf(false) }
    // Runs once when the panel enters composition. It waits 150 ms so the request comes after the
    // box has been composed. If the request still throws, the exception is dropped and the box is
    // simply left unfocused.
    LaunchedEffect(Unit) {
        delay(150)
        try { searchFocusRequester.requestFocus() } catch (e: Exception) {}
    }
    // Back closes the panel from the address field too (the rows close it through their key handler).
    BackHandler(onBack = onClose)

    // Fills the screen behind the panel; CenterEnd pins the panel column to the right edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .pointerInput(Unit, TvAddonsOverlayPointerHandler),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(420.dp)
                .background(Color(0xF20E0E12))
                .padding(24.dp),
        ) {
            Text(stringResource(R.string.addons_title), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            // Read here inside the column, so each new query from the flow redraws the box text.
            val query = searchState.value.query
            // The box itself is the focus target. The requester, the focus listener and the key
            // listener sit before focusable() in the chain, so the remote's keys reach the
            // listener only while the border is white.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.08f))
                    .border(1.dp, if (searchFocused) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                    .focusRequester(searchFocusRequester)
                    .onFocusChanged { searchFocused = it.isFocused }
                    .onKeyEvent(TvAddonsOverlaySearchKeyListener(viewModel, searchState))
                    .focusable()
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            ) {
                // An empty query shows the install prompt in the tertiary colour. Any other query
                // shows the query itself in the primary colour, cut to one line.
                Text(
                    if (query.isEmpty()) stringResource(R.string.addons_install_title) else query,
                    color = if (query.isEmpty()) TvColors.textTertiary else TvColors.textPrimary,
                    fontSize = 14.sp,
                    maxLines = 1,
                )
            }
            // Shown only while the search state reports an install in progress.
            if (searchState.value.isSearching) {
                Text(stringResource(R.string.addons_installing), color = TvColors.textSecondary, fontSize = 12.sp)
            }
            // A non-null urlError from uiState is shown in red under the field; null shows
            // nothing.
            uiState.urlError?.let { Text(it, color = TvColors.brandRed, fontSize = 12.sp) }
            Spacer(Modifier.height(12.dp))
            // Order: the empty-list item only when there are no add-ons, then one item per add-on
            // by index, then a trailing small spacer item.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (addons.isEmpty()) {
                    item { showAddonsList(this) }
                }
                // Each item gets the whole list and its index, plus the view model, the shared
                // remove state and onClose.
                items(addons.size) { index ->
                    TvAddonsOverlayItemContent(addons, index, viewModel, addonToRemove, onClose)
                }
                item { showSmallSpacer(this) }
            }
        }
    }

    // Drawn outside the backdrop Box as a Dialog, so it sits over the panel. The let keeps the
    // chosen add-on, so its id is still known after the state is cleared.
    addonToRemove.value?.let { addon ->
        Dialog(onDismissRequest = { addonToRemove.value = null }) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFF1A1A20))
                    .padding(24.dp),
            ) {
                showRemoveTitle()
                Spacer(Modifier.height(8.dp))
                Text(addon.name, color = TvColors.textSecondary, fontSize = 14.sp)
                Spacer(Modifier.height(20.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White.copy(alpha = 0.1f))
                            .tvClickable(onClick = { addonToRemove.value = null })
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                    ) { showCancelButton(this) }
                    // The state is cleared before remove(addon.id) runs, so the dialog closes in
                    // the same click that starts the removal.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(TvColors.brandRed)
                            .tvClickable(onClick = {
                                addonToRemove.value = null
                                viewModel.remove(addon.id)
                            })
                            .padding(horizontal = 18.dp, vertical = 10.dp),
                    ) { showRemoveButton(this) }
                }
            }
        }
    }
}
