@file:JvmName("ComposeShims")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Color.Black as its packed value (Color.Companion.getBlack-0d7_KjU). */
fun colorBlack(): Long = Color.Black.value.toLong()

/** Color.White as its packed value (Color.Companion.getWhite-0d7_KjU). */
fun colorWhite(): Long = Color.White.value.toLong()

/** Color.Transparent as its packed value (Color.Companion.getTransparent-0d7_KjU). */
fun colorTransparent(): Long = Color.Transparent.value.toLong()

/** PaddingValues(horizontal, vertical) (PaddingValues-YgX7TsA). */
fun PaddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

/** PaddingValues.calculateTopPadding() as a plain float of dp. */
fun calculateTopPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value

/** PaddingValues.calculateBottomPadding() as a plain float of dp. */
fun calculateBottomPadding(padding: PaddingValues): Float = padding.calculateBottomPadding().value

/** material3 CircularProgressIndicator(progress, ...) (CircularProgressIndicator-IyT6zlY); same parameters, defaults and flags. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("CircularProgressIndicator")
fun CircularProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularDeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
) = androidx.compose.material3.CircularProgressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap, gapSize)

/** SizeKt.widthIn(max = max) (widthIn-VpY3zN4$default with min left at Dp.Unspecified). */
fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

/** Brush.verticalGradient(colors) (verticalGradient-8A-3gB4) with the colors as packed values. */
fun verticalGradient(colors: LongArray): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })

/** GridCells.Adaptive(minSize) (its constructor takes a Dp). */
fun gridCellsAdaptive(minSize: Float): GridCells = GridCells.Adaptive(minSize.dp)
