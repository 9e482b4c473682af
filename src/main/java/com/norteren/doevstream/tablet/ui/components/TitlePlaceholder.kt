/*
 * Draws a title's name, centred, on a top-to-bottom gradient from a lighter grey to a darker one.
 * The gradient fills whatever size the caller's modifier gives it.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.tablet.ui.theme.TvColors

/** Stands in for a title's missing artwork: its name on a dark gradient. */
@Composable
fun TitlePlaceholder(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size and any clip it sets bound the gradient.
    Box(
        modifier = modifier.background(Brush.verticalGradient(listOf(Color(0xFF2A2A30), Color(0xFF121216)))),
        contentAlignment = Alignment.Center,
    ) {
        // Long names wrap to at most three lines and then end in an ellipsis, and the 12 dp
        // padding keeps the text off the edges.
        Text(
            text = title,
            modifier = Modifier.padding(12.dp),
            color = TvColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
