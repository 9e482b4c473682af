/*
 * Passes the caller's modifier, color and stroke width straight to Material 3's indeterminate
 * CircularProgressIndicator, which defaults to a white 3 dp ring.
 */
package com.norteren.doevstream.tablet.ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spinning progress ring in [color], [strokeWidth] thick. */
@Composable
fun LiquidGlassProgressView(modifier: Modifier = Modifier, color: Color = Color.White, strokeWidth: Dp = 3.dp) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
