/*
 * Builds a circular back control that works with both a remote and touch. tvClickable gives it
 * D-pad focus and OK handling and reports focus changes into local state, and touchClickable
 * handles taps. Both call the same onClick. The focus flag swaps the colours, making the circle
 * white with a black arrow.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norteren.doevstream.R

/** Round back-arrow button of [size]; OK or a tap runs [onClick]. It turns white while focused. */
@Composable
fun TvBackButton(onClick: () -> Unit, modifier: Modifier = Modifier, size: Dp = 40.dp) {
    // Local state, set only by tvClickable's focus callback and read for the background and the
    // icon tint.
    var focused by remember { mutableStateOf(false) }
    // Unfocused, the circle is white at 10% alpha. tvClickable keeps its default scaleOnFocus
    // here.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.1f), CircleShape)
            .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
            .touchClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The arrow is 55% of the button, e.g. 22 dp in the default 40 dp button. The
        // auto-mirrored vector flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.common_back),
            tint = if (focused) Color.Black else Color.White,
            modifier = Modifier.size(size * 0.55f),
        )
    }
}
