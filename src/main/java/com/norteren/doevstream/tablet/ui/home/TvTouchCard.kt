/*
 * Renders one card in a horizontal content row that works by touch and by D-pad. Selection comes
 * from the caller: a selected card springs from 148dp to 466dp wide, crossfades from poster to
 * background art, may play a trailer, and turns the next tap into onOpen instead of onTap. Key
 * focus only adds a border and a slight scale, and only while the input mode is keyboard. The
 * card's own state is its focus flag and whether the remove button was revealed by an upward
 * swipe, which is reset whenever the card loses selection.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norteren.doevstream.R
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackground
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.TitlePlaceholder

val TOUCH_CARD_WIDTH = 148.dp
val TOUCH_CARD_SELECTED_WIDTH = 466.dp
val TOUCH_CARD_HEIGHT = 262.dp
val TOUCH_CARD_GAP = 8.dp

@Composable
fun TvTouchCard(
    item: ContentItem,
    isSelected: Boolean,
    showProgress: Boolean,
    onTap: () -> Unit,
    onOpen: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onUpPressed: () -> Unit,
    onDownPressed: () -> Unit,
    focusDisabled: Boolean,
    focusRequester: FocusRequester?,
    isDimmed: Boolean = false,
    trailerUrl: String? = null,
    previewUrl: String? = null,
    onTrailerEnded: () -> Unit = {},
    showRemoveButton: Boolean = false,
    onRemove: () -> Unit = {},
    isFirstInRow: Boolean = false,
    isLastInRow: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Set only from the tvClickable focus callback below, and read for the keyboard highlight.
    var isFocused by remember { mutableStateOf(false) }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val shape = RoundedCornerShape(8.dp)

    var showRemoveX by remember { mutableStateOf(false) }
    // Keyed on isSelected, so it runs on every selection change; clearing here means a revealed
    // remove button disappears on deselection and needs a fresh swipe next time.
    LaunchedEffect(isSelected) { if (!isSelected) showRemoveX = false }

    // Only the selected card plays a trailer, so unselected cards never compose the trailer
    // player.
    val playingTrailerUrl = if (trailerUrl != null && isSelected) trailerUrl else null

    // pointerInput(Unit) below is never restarted, so its gesture loop reads selection and the
    // callbacks through these state holders. Capturing them directly would keep the values from
    // the first composition.
    val selectedState = rememberUpdatedState(isSelected)
    val openState = rememberUpdatedState(onOpen)
    val tapState = rememberUpdatedState(onTap)
    val width = if (isSelected) TOUCH_CARD_SELECTED_WIDTH else TOUCH_CARD_WIDTH
    // A damping ratio of 0.5 is underdamped, so the width overshoots its target slightly before
    // settling.
    val animatedWidth by animateDpAsState(
        targetValue = width,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "touchCardWidth",
    )
    val inputModeManager = LocalInputModeManager.current
    // The focus highlight only shows while navigating with keys
    val showFocus = isFocused && inputModeManager.inputMode == InputMode.Keyboard
    // A selected card is already enlarged by its width, so focus scaling applies only to
    // unselected cards.
    val scale by animateFloatAsState(
        targetValue = if (showFocus && !isSelected) 1.04f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f),
        label = "touchCardScale",
    )
    // A selected card is never dimmed, even if the caller passes isDimmed.
    val dimAlpha by animateFloatAsState(
        targetValue = if (isDimmed && !isSelected) 0.55f else 1f,
        animationSpec = tween(durationMillis = 200),
        label = "touchCardDim",
    )
    val glowElevation by animateDpAsState(
        targetValue = if (isSelected) 16.dp else 0.dp,
        animationSpec = tween(durationMillis = 200),
        label = "touchCardGlow",
    )
    // Selection wins over focus, so a focused selected card gets the 2dp, 0.9-alpha border rather
    // than the 3dp focus border.
    val borderWidth = when {
        isSelected -> 2.dp
        showFocus -> 3.dp
        else -> 0.dp
    }
    val borderColor = when {
        isSelected -> Color.White.copy(alpha = 0.9f)
        showFocus -> Color.White
        else -> Color.Transparent
    }

    // Up/down are always handled here; left/right are consumed at the row edges
    fun handlePreviewKey(event: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Key-up and other actions return false and pass on untouched; each down event,
        // auto-repeats included, fires one up or down callback.
        if (nativeEvent.action != android.view.KeyEvent.ACTION_DOWN) return false
        return when (nativeEvent.keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_UP -> { onUpPressed(); true }
            android.view.KeyEvent.KEYCODE_DPAD_DOWN -> { onDownPressed(); true }
            // Returning true at the row's edge swallows the key so focus can't leave the row
            // sideways. In RTL, left points toward the row's end, so the last card is the edge;
            // for example, in LTR the first card consumes LEFT.
            android.view.KeyEvent.KEYCODE_DPAD_LEFT -> if (isRtl) isLastInRow else isFirstInRow
            android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> if (isRtl) isFirstInRow else isLastInRow
            else -> false
        }
    }

    // Swiping up on the selected card reveals the remove button
    val swipeModifier = if (showRemoveButton && isSelected) {
        // Keyed on item.id, so the detector and its running total restart when the card shows
        // another item; when the card is deselected, the detector is dropped entirely.
        Modifier.pointerInput(item.id) {
            val threshold = 40.dp.toPx()
            var totalDrag = 0f
            // Upward drags are negative, so -totalDrag grows while swiping up: with a 40px
            // threshold, drags of -25 and -20 give a total of -45, and 45 > 40 reveals the button.
            // Dragging back down never hides it.
            detectVerticalDragGestures(
                onDragStart = { totalDrag = 0f },
                onVerticalDrag = { _, dragAmount ->
                    totalDrag += dragAmount
                    if (-totalDrag > threshold && !showRemoveX) {
                        showRemoveX = true
                    }
                },
            )
        }
    } else {
        Modifier
    }

    // Spoken by accessibility services as the click action for tvClickable.
    val openLabel = stringResource(R.string.card_open_action, item.name)

    Box(
        modifier = modifier
            .width(animatedWidth)
            .height(TOUCH_CARD_HEIGHT)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                alpha = dimAlpha
            }
            .shadow(elevation = glowElevation, shape = shape, clip = false)
            .clip(shape)
            .background(Color.White.copy(alpha = 0.06f), shape)
            .border(borderWidth, borderColor, shape)
            .focusProperties { canFocus = !focusDisabled }
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onPreviewKeyEvent { handlePreviewKey(it) }
            .semantics { role = Role.Button }
            .pointerInput(Unit) {
                awaitEachGesture {
                    // Starts tracking even if another handler already consumed the down event.
                    awaitFirstDown(requireUnconsumed = false)
                    // Returns null when the gesture is cancelled or a change is consumed, as a
                    // vertical drag does after touch slop, so a swipe never counts as a tap.
                    val up = waitForUpOrCancellation()
                    if (up != null) {
                        // Which callback runs is decided at release time from the current
                        // selection: the first tap selects the card through onTap, and a second
                        // tap opens it.
                        up.consume()
                        (if (selectedState.value) openState.value else tapState.value)()
                    }
                }
            }
            .then(swipeModifier)
            .tvClickable(
                onClick = onOpen,
                onFocusChanged = { focused ->
                    isFocused = focused
                    onFocusChanged(focused)
                },
                onClickLabel = openLabel,
                contentDescription = item.name,
            ),
    ) {
        // On a selection change, the image swaps between the two artwork choices with a 300ms
        // fade.
        Crossfade(
            targetState = isSelected,
            animationSpec = tween(durationMillis = 300),
            label = "touchCardImage",
        ) { selected ->
            val candidate = if (selected) item.background ?: item.poster else item.poster ?: item.background
            // Blank URLs count as missing, so they show the placeholder instead of a failed load.
            val imageUrl = if (candidate.isNullOrBlank()) null else candidate
            // Keyed on imageUrl, so a new URL clears an earlier failure.
            var imageFailed by remember(imageUrl) { mutableStateOf(false) }
            // The placeholder sits under the AsyncImage, which is composed either way and covers
            // it once a load succeeds.
            if (imageUrl == null || imageFailed) {
                TitlePlaceholder(item.name, Modifier.fillMaxSize().clip(shape))
            }
            AsyncImage(
                model = imageUrl,
                contentDescription = item.name,
                modifier = Modifier.fillMaxSize().clip(shape),
                onError = { imageFailed = true },
                contentScale = ContentScale.Crop,
            )
        }

        // Drawn after the artwork, so the playing trailer covers the image.
        if (playingTrailerUrl != null) {
            BillboardTrailerBackground(
                playingTrailerUrl,
                previewUrl,
                true,
                false,
                "card",
                onTrailerEnded,
                onTrailerEnded,
                Modifier.fillMaxSize().clip(shape),
            )
        }

        // Hidden when showProgress is false or the count is zero.
        if (showProgress && item.unwatchedCount > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xCC000000))
                    .padding(horizontal = 5.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Counts above 99 are capped: 150 shows "+99", while 7 shows "+7".
                Text(
                    text = if (item.unwatchedCount > 99) "+99" else "+${item.unwatchedCount}",
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // A hint shown only on the selected card, since that is when a tap opens the item.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(horizontal = 6.dp, vertical = 3.dp),
            ) {
                Text(
                    text = stringResource(R.string.card_tap_to_open),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // progressPercent is read on a 0 to 100 scale, so 45 draws 0.45 of the bar; the bar is
        // hidden at zero, and the empty stop-indicator lambda with zero gap leaves a plain strip.
        if (showProgress && item.progressPercent > 0) {
            LinearProgressIndicator(
                progress = { item.progressPercent / 100f },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(3.dp),
                color = Color(0xFFE50914),
                trackColor = Color.White.copy(alpha = 0.3f),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }

        // Shown only after an upward swipe on a selected card with showRemoveButton set; tapping
        // it calls onRemove, and removal is left to the caller.
        if (showRemoveX) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 10.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFE50914))
                    .touchClickable { onRemove() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.cw_remove_desc),
                    modifier = Modifier.size(22.dp),
                    tint = Color.White,
                )
            }
        }
    }
}
