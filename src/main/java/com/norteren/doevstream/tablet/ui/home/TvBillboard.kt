/*
 * Draws the billboard as a 360 dp Box of stacked layers, each drawn over the one before. The
 * layers are the backdrop image, the trailer when a video URL is given, a horizontal wash in the
 * ambient colour, and a bottom-left column of logo or name, metadata, description and buttons.
 * Both buttons go through BillboardButton, which hands D-pad up and down to the caller's handlers
 * and leaves left and right to normal focus movement. Only Play gets the focus requester the home
 * screen uses to land on the billboard. onTrailerEnded is passed for two of the trailer's
 * callbacks.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackground
import com.norteren.doevstream.tablet.ui.components.dpad
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors

/**
 * The hero of a home tab: the featured title's backdrop (or its trailer once one is loaded),
 * washed with the ambient colour taken from the backdrop, its logo or name, its description and
 * the Play and More info buttons. Down on a button calls [onDownPressed].
 */
@Composable
fun TvBillboard(
    item: ContentItem,
    ambientColor: Color,
    trailerVideoUrl: String?,
    trailerAudioUrl: String?,
    onPlay: () -> Unit,
    onMoreInfo: () -> Unit,
    onTrailerEnded: () -> Unit,
    playFocusRequester: FocusRequester,
    onUpPressed: () -> Unit = {},
    onDownPressed: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Fixed height, so the rows below start at the same place whatever the title's text length.
    Box(modifier = modifier.fillMaxWidth().height(360.dp)) {
        // Uses the background image and falls back to the poster when there is none. Crop fills
        // the whole box.
        AsyncImage(
            model = item.background ?: item.poster,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The trailer layer exists only while a video URL is set. Until then, and once the URL is
        // cleared, the still image shows through.
        if (trailerVideoUrl != null) {
            BillboardTrailerBackground(
                trailerVideoUrl,
                trailerAudioUrl,
                true,
                false,
                "billboard",
                onTrailerEnded,
                onTrailerEnded,
                Modifier.fillMaxSize(),
            )
        }
        // The wash goes from 0.9 alpha at the left, through 0.4, to transparent at the right. It
        // tints the side under the text and leaves the right side of the image clear.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        listOf(ambientColor.copy(alpha = 0.9f), ambientColor.copy(alpha = 0.4f), Color.Transparent),
                    ),
                ),
        )
        // Anchored bottom-left, 48 dp in and 24 dp up, and capped at 480 dp wide.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 48.dp, bottom = 24.dp)
                .width(480.dp),
        ) {
            // A logo is fitted into a 320 × 90 dp box aligned left. Without one, the name is drawn
            // as large bold text.
            if (item.logo != null) {
                AsyncImage(
                    model = item.logo,
                    contentDescription = item.name,
                    modifier = Modifier.height(90.dp).width(320.dp),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.CenterStart,
                )
            } else {
                Text(item.name, color = TvColors.textPrimary, fontSize = 34.sp, fontWeight = FontWeight.Bold)
            }
            // Null parts are dropped before joining. For example, year 2019, no runtime and rating
            // 7.8 give "2019  •  IMDb 7.8". With all three null the string is empty and the line
            // and its spacer are skipped.
            val meta = listOfNotNull(item.year, item.runtime, item.imdbRating?.let { "IMDb $it" }).joinToString("  •  ")
            if (meta.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(meta, color = TvColors.textSecondary, fontSize = 13.sp)
            }
            // A null description adds neither the text nor its spacer. A long one is cut at three
            // lines with an ellipsis.
            item.description?.let {
                Spacer(Modifier.height(8.dp))
                Text(it, color = TvColors.textSecondary, fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            Spacer(Modifier.height(16.dp))
            // Play comes first, so moving right from Play reaches More info.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                BillboardPlayButton(onPlay, playFocusRequester, onUpPressed, onDownPressed)
                BillboardMoreInfoButton(onMoreInfo, onUpPressed, onDownPressed)
            }
        }
    }
}

/**
 * Adds the caller's focus requester to the button's modifier, which is how the home screen moves
 * focus onto the billboard.
 */
@Composable
private fun BillboardPlayButton(
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    onUpPressed: () -> Unit,
    onDownPressed: () -> Unit,
) {
    BillboardButton(
        Icons.Filled.PlayArrow,
        stringResource(R.string.tv_home_play),
        onClick,
        Modifier.focusRequester(focusRequester),
        onUpPressed,
        onDownPressed,
    )
}

/**
 * Gets no focus requester; it is reached only by moving right from Play.
 */
@Composable
private fun BillboardMoreInfoButton(onClick: () -> Unit, onUpPressed: () -> Unit, onDownPressed: () -> Unit) {
    BillboardButton(
        Icons.Filled.Info,
        stringResource(R.string.tv_home_more_info),
        onClick,
        Modifier,
        onUpPressed,
        onDownPressed,
    )
}

/**
 * The focused flag controls both colours: a white background with black icon and text when set,
 * and 20 % white with white content otherwise. The flag is set by tvClickable's focus callback and
 * by a tap.
 */
@Composable
private fun BillboardButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    onUpPressed: () -> Unit,
    onDownPressed: () -> Unit,
) {
    // A tap marks the button pressed, as the D-pad focus does, before the click runs.
    val focused: MutableState<Boolean> = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (focused.value) Color.White else Color.White.copy(alpha = 0.2f))
            .onPreviewKeyEvent { event ->
                val ke = event.nativeKeyEvent
                // Only key-down events are handled. Key-up and other actions return false and pass
                // on untouched.
                if (ke.action != android.view.KeyEvent.ACTION_DOWN) return@onPreviewKeyEvent false
                // The key code is mapped through dpad before comparing. Returning true for down
                // and up consumes the key in the preview pass, so the handlers decide where focus
                // goes instead of the default vertical move. Other keys return false, so left and
                // right still move between the buttons.
                when (dpad(ke.keyCode)) {
                    android.view.KeyEvent.KEYCODE_DPAD_DOWN -> { onDownPressed(); true }
                    android.view.KeyEvent.KEYCODE_DPAD_UP -> { onUpPressed(); true }
                    else -> false
                }
            }
            .pointerInput(Unit) {
                // A tap sets the focused look first and then runs the same click as the D-pad
                // select.
                detectTapGestures(onTap = { focused.value = true; onClick() })
            }
            .tvClickable(onClick = onClick, onFocusChanged = { focused.value = it })
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One tint is shared by the icon and the label, so both flip together with the background.
        val tint = if (focused.value) Color.Black else Color.White
        Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(22.dp))
        Spacer(Modifier.width(8.dp))
        Text(label, color = tint, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
