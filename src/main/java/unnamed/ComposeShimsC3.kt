@file:JvmName("ComposeShims")
@file:JvmMultifileClass

package unnamed

import androidx.compose.animation.AnimatedVisibility as AnimatedVisibilityM
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState as animateFloatAsStateM
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card as M3Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.material3.Text as M3Text
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.ui.graphics.vector.ImageVector

// Shims of unnamed/ComposableBlock, EpisodeStreamsSection, ScreenRenderFunction, SwitchInvoker, ActivityContent:
// Compose APIs Java can't call (Dp/Color/TextUnit-mangled names, Updater's -impl functions, $default forms).
// Dp values are passed as plain floats, Color and TextUnit as their packed longs.

/** Updater.set (inline value class: set-impl is not callable from Java); arguments in the order the callers pass them. */
fun <T, V> updaterSet(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

/** Updater.reconcile. */
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

/** Modifier.padding(start, top, end, bottom). */
fun paddingDp(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    m.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/** Modifier.padding(all). */
fun paddingAll(m: Modifier, all: Float): Modifier = m.padding(all.dp)

/** Modifier.padding(horizontal, vertical). */
fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float): Modifier =
    m.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Modifier.height(dp). */
fun height(m: Modifier, height: Float): Modifier = m.height(height.dp)

/** Modifier.background(color, shape). */
fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

/** Modifier.border(width, color, shape). */
fun border(m: Modifier, width: Float, color: Long, shape: Shape): Modifier = m.border(width.dp, Color(color.toULong()), shape)

/** Color.copy(alpha = alpha). */
fun colorCopyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Arrangement.spacedBy(space.dp). */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** RoundedCornerShape(size.dp). */
fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

/** Modifier.clickable(onClick = onClick), the other arguments left at their defaults. */
fun clickable(m: Modifier, onClick: () -> Unit): Modifier = m.clickable(onClick = onClick)

/** Modifier.clickable(interactionSource, indication, onClick = onClick). */
fun clickableWithInteraction(m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit): Modifier =
    m.clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)

/** remember { FocusRequester() } after the slot read came back empty. */
fun storeFocusRequester(composer: Composer): FocusRequester = FocusRequester().also { composer.updateRememberedValue(it) }

/** stringResource(id) inside its own replace group (the outlined form the callers use). */
@Composable
fun stringResourceInGroup(groupKey: Int, id: Int): String {
    currentComposer.startReplaceGroup(groupKey)
    val s = stringResource(id)
    currentComposer.endReplaceGroup()
    return s
}

private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * material3 Text with the argument list the callers pass (autoSize left out); [default] is the mask of arguments
 * left at Text's defaults, bit i for the i-th parameter of Text (text, modifier, color, autoSize, fontSize, ...).
 */
@Composable
@JvmName("Text")
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, default: Int,
) {
    fun d(bit: Int) = default and (1 shl bit) != 0
    M3Text(
        text = text,
        modifier = if (d(1)) Modifier else modifier ?: Modifier,
        color = if (d(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (d(4)) TextUnit.Unspecified else textUnit(fontSize),
        fontStyle = if (d(5)) null else fontStyle,
        fontWeight = if (d(6)) null else fontWeight,
        fontFamily = if (d(7)) null else fontFamily,
        letterSpacing = if (d(8)) TextUnit.Unspecified else textUnit(letterSpacing),
        textDecoration = if (d(9)) null else textDecoration,
        textAlign = if (d(10)) null else textAlign,
        lineHeight = if (d(11)) TextUnit.Unspecified else textUnit(lineHeight),
        overflow = if (d(12)) TextOverflow.Clip else when (overflow) {
            2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; 4 -> TextOverflow.StartEllipsis
            5 -> TextOverflow.MiddleEllipsis; else -> TextOverflow.Clip
        },
        softWrap = if (d(13)) true else softWrap,
        maxLines = if (d(14)) Int.MAX_VALUE else maxLines,
        minLines = if (d(15)) 1 else minLines,
        onTextLayout = if (d(16)) null else onTextLayout,
        style = if (d(17) || style == null) androidx.compose.material3.LocalTextStyle.current else style,
    )
}

/** material3 Icon(imageVector, contentDescription, modifier, tint). */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
    M3Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** CardDefaults.cardColors(containerColor = containerColor). */
@Composable
fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

/** material3 Card(onClick, enabled = enabled, colors = colors, content = content). */
@Composable
fun Card(onClick: () -> Unit, enabled: Boolean, colors: CardColors, content: @Composable ColumnScope.() -> Unit) =
    M3Card(onClick = onClick, enabled = enabled, colors = colors, content = content)

/** animateFloatAsState(targetValue, label = label). */
@Composable
fun animateFloatAsState(targetValue: Float, label: String): State<Float> = animateFloatAsStateM(targetValue, label = label)

/** AnimatedVisibility(visible, content = content). */
@Composable
fun AnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    AnimatedVisibilityM(visible = visible, content = content)

/** SliderDefaults.drawStopIndicator with the track colour SliderColors picks for (enabled, active = true). */
@OptIn(ExperimentalMaterial3Api::class)
fun drawStopIndicator(scope: DrawScope, colors: SliderColors, enabled: Boolean, offset: Any?) = with(SliderDefaults) {
    scope.drawStopIndicator(
        offset = offset as Offset,
        size = SliderDefaults.TrackStopIndicatorSize,
        color = if (enabled) colors.activeTrackColor else colors.disabledActiveTrackColor,
    )
}

/** The CreationExtras viewModel() uses by default for an owner (ViewModelProviders.getDefaultCreationExtras is internal). */
fun defaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
