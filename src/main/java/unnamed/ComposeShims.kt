@file:JvmName("ComposeShims")

// Shims for the compiled Compose bodies in Java: each calls one real Compose API that Java can't call directly
// (names mangled for Dp, Color and TextUnit value classes, $default forms, -impl functions).
package unnamed

import androidx.compose.animation.AnimatedVisibility as AnimatedVisibilityM
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState as animateFloatAsStateM
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card as M3Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon as M3Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImagePainter
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.combinedClickable
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint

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

internal fun textUnit(packed: Long): TextUnit {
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

/** TextAlign from its value (TextAlign.box-impl): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun TextAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** Modifier.width(Dp). */
fun width(m: Modifier, width: Float): Modifier = m.width(width.dp)

/** Modifier.size(Dp). */
fun size(m: Modifier, size: Float): Modifier = m.size(size.dp)

/** Modifier.clickable(enabled, onClick = onClick) (clickable-XHw0xAI$default). */
fun clickable(m: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier =
    m.clickable(enabled = enabled, onClick = onClick)


/** PaddingValues(start, top, end, bottom) with Dp given as plain floats (PaddingValues-a9UjIt4). */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) (buttonColors-ro_MJ88). */
@Composable
@JvmName("buttonColors")
fun buttonColors(containerColor: Color, contentColor: Color, disabledContainerColor: Color, disabledContentColor: Color): ButtonColors =
    ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** KeyboardOptions(keyboardType = KeyboardType(type), imeAction = ImeAction(action)), the raw values the callers pass (KeyboardType 6 Email, 7 Password; ImeAction 6 Next, 7 Done). */
fun KeyboardOptions(keyboardType: Int, imeAction: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = listOf(
        KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
    ).firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Unspecified, // hashCode() of the value class is its value
    imeAction = listOf(
        ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous,
        ImeAction.Next, ImeAction.Done,
    ).firstOrNull { it.hashCode() == imeAction } ?: ImeAction.Unspecified,
)

/** animateDpAsState(targetValue, animationSpec, label) (animateDpAsState-AjpBEmI); the Dp goes in and out as its float. */
@Composable
@JvmName("animateDpAsState")
fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp>, label: String): State<Dp> =
    androidx.compose.animation.core.animateDpAsState(targetValue, animationSpec, label)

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

/** Color.toArgb() on a packed color (ColorKt.toArgb-8_81llA). */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** The packed value of a boxed Color (Color.unbox-impl). */
fun colorValue(color: Any): Long = (color as Color).value.toLong()

/** FocusRequester.requestFocus() (the no-argument form is hidden from Java; the default-argument form is requestFocus-3ESFkO8). */
fun requestFocus(focusRequester: FocusRequester): Boolean = focusRequester.requestFocus()

/** local provides Color(color) (Color.box-impl is not callable from Java); the colour as its packed value. */
fun providesColor(local: ProvidableCompositionLocal<Color>, color: Long): ProvidedValue<Color> = local provides Color(color.toULong())

/** Color.Unspecified as its packed value, for Java callers. */
fun colorUnspecified(): Long = Color.Unspecified.value.toLong()

/** SwitchDefaults.colors with the checked/unchecked thumb and track colours (the others default). */
@Composable
fun switchColors(checkedThumb: Long, checkedTrack: Long, uncheckedThumb: Long, uncheckedTrack: Long): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()),
    uncheckedThumbColor = Color(uncheckedThumb.toULong()), uncheckedTrackColor = Color(uncheckedTrack.toULong()))

/** KeyEvent_androidKt.getType-ZmokQxo as its raw value (hashCode() of the value class is its value): 0 Unknown, 1 KeyUp, 2 KeyDown. */
fun keyEventType(event: android.view.KeyEvent): Int = KeyEvent(event).type.hashCode()

/** The d-pad keys' packed values (Key.Companion's getters are mangled for Java), to compare with Key_androidKt.Key(keyCode). */
@JvmField val keyDirectionUp: Long = Key.DirectionUp.keyCode
@JvmField val keyDirectionDown: Long = Key.DirectionDown.keyCode
@JvmField val keyDirectionLeft: Long = Key.DirectionLeft.keyCode
@JvmField val keyDirectionRight: Long = Key.DirectionRight.keyCode

/** SizeKt.size(width, height) (size-VpY3zN4); Dp values as plain floats. */
fun size(m: Modifier, width: Float, height: Float): Modifier = m.size(width.dp, height.dp)

/** material3 indeterminate CircularProgressIndicator (CircularProgressIndicator-4lLiAd8); same parameters, defaults and flags. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("CircularProgressIndicator")
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
) = androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)

/** kotlin.Result.exceptionOrNull() (exceptionOrNull-impl is not callable from Java); the boxed result is passed as Object. */
@JvmName("resultExceptionOrNull")
fun resultExceptionOrNull(result: Result<Any?>): Throwable? = result.exceptionOrNull()

/** kotlin.time.Duration.plus (plus-LRDsOJo, not callable from Java); durations as their raw long values. */
@JvmName("durationPlus")
fun durationPlus(a: kotlin.time.Duration, b: kotlin.time.Duration): kotlin.time.Duration = a + b

/** DrawScope.drawRect(color) with every other parameter defaulted (drawRect-n-J9OG0$default, mask 126); Color as its packed long. */
fun drawRect(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

/** coil3 AsyncImage(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds) (AsyncImage-10Xjiaw); same parameters, defaults and flags. */
@Composable
@JvmName("AsyncImage")
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
) = coil3.compose.AsyncImage(
    model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds,
)

/**
 * material3 LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator)
 * (LinearProgressIndicator-GJbTh5U); same parameters, defaults and flags. drawStopIndicator left at its default
 * (Java passes null with bit 6 of the mask set) keeps material3's own default stop indicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("LinearProgressIndicator")
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
    drawStopIndicator: (DrawScope.() -> Unit)? = null,
) = if (drawStopIndicator == null) {
    androidx.compose.material3.LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize)
} else {
    androidx.compose.material3.LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator)
}

/** material3 AlertDialog(onDismissRequest, confirmButton, ..., properties) (AlertDialog-Oix01E0); same parameters, defaults and flags. */
@Composable
@JvmName("AlertDialog")
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) = androidx.compose.material3.AlertDialog(
    onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
    titleContentColor, textContentColor, tonalElevation, properties,
)

/** A boxed Color (Color.box-impl is not callable from Java); the colour as its packed value. */
@JvmName("colorBox")
fun colorBox(color: Long): Color? = Color(color.toULong())

/** Brush.verticalGradient(vararg colorStops) with startY, endY and tileMode at their defaults (verticalGradient-8A-3gB4$default). */
fun verticalGradient(colorStops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*colorStops)

/** Brush.linearGradient(colors) with start = Offset.Zero, end = Offset.Infinite, tileMode = Clamp (linearGradient-mHitzGk$default). */
fun linearGradient(colors: List<Color>): Brush = Brush.linearGradient(colors)

/** remember { MutableInteractionSource() }'s store step: a new source, saved as the composer's remembered value. */
fun storeInteractionSource(composer: Composer): MutableInteractionSource =
    MutableInteractionSource().also { composer.updateRememberedValue(it) }

/** Modifier.combinedClickable(interactionSource, indication, onLongClick = onLongClick, onClick = onClick) (combinedClickable-auXiCPI$default, mask 444). */
fun combinedClickable(
    m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onLongClick: (() -> Unit)?, onClick: () -> Unit,
): Modifier = m.combinedClickable(interactionSource, indication, onLongClick = onLongClick, onClick = onClick)

/** coil3 AsyncImage(model, contentDescription, modifier, onError = onError, contentScale = contentScale) (AsyncImage-x1rPTaM, mask 31480). */
@Composable
fun AsyncImage(
    model: Any?, contentDescription: String?, modifier: Modifier, onError: ((AsyncImagePainter.State.Error) -> Unit)?, contentScale: ContentScale,
) = coil3.compose.AsyncImage(model, contentDescription, modifier, onError = onError, contentScale = contentScale)

/** A boxed Dp (Dp.box-impl is not callable from Java); the value as a plain float. */
fun boxDp(value: Float): Any = Dp(value)

/** Dp.value of a boxed Dp (unbox-impl is not callable from Java). */
fun dpValue(dp: Any): Float = (dp as Dp).value

/** coil3 AsyncImage(model, contentDescription, modifier) (AsyncImage-10Xjiaw with the other arguments at their defaults). */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier) =
    coil3.compose.AsyncImage(model, contentDescription, modifier)

// Shims of unnamed/TypographyStyles and ResultContinuation2.

/** haze HazeTint(color) (ctor takes the Color value class; Java passes the packed long). */
fun hazeTint(color: Long): HazeTint = HazeTint(Color(color.toULong()))

/** haze HazeStyle(tint = tint, blurRadius = blurRadius.dp, noiseFactor = noiseFactor); backgroundColor and fallbackTint default ($default mask 17). */
fun hazeStyle(tint: HazeTint?, blurRadius: Float, noiseFactor: Float): HazeStyle =
    HazeStyle(tint = tint, blurRadius = blurRadius.dp, noiseFactor = noiseFactor)

/** kotlin.Result.box-impl(value): a boxed Result holding value as is (Result.success boxes it unchanged). */
fun resultBox(value: Any?): Any = Result.success(value)

/** Modifier.heightIn(min = min.dp): heightIn-VpY3zN4$default with max left at its default (mask 2). */
fun heightInMin(m: Modifier, min: Float): Modifier = m.heightIn(min = min.dp)

// Shims of unnamed/FocusSizeFunction (its minimum-height layout lambda).

/** Dp equality of two dp values (Dp.equals-impl0): true for NaN against NaN, so it tells Dp.Unspecified. */
fun dpEquals(a: Float, b: Float): Boolean = a.dp == b.dp

/** Density.roundToPx(dp.dp) (roundToPx-0680j_4). */
fun roundToPx(density: androidx.compose.ui.unit.Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** constraints.constrainHeight(height) (constrainHeight-K40F9xA; constraints boxed): height held within the constraints' min and max height. */
fun constrainHeight(height: Int, constraints: Any): Int =
    (constraints as androidx.compose.ui.unit.Constraints).let { height.coerceIn(it.minHeight, it.maxHeight) }

/** measurable.measure(constraints.copy(minHeight = minHeight)) (measure-BRTryo0, copy-Zbe2FdA$default mask 11; constraints boxed). */
fun measureMinHeight(
    measurable: androidx.compose.ui.layout.Measurable,
    constraints: Any,
    minHeight: Int,
): androidx.compose.ui.layout.Placeable =
    measurable.measure((constraints as androidx.compose.ui.unit.Constraints).copy(minHeight = minHeight))

/** The placement block { placeable.place(0, 0) } of a MeasureScope.layout call. */
fun placeAtOrigin(placeable: androidx.compose.ui.layout.Placeable): (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit =
    { scope -> with(scope) { placeable.place(0, 0) } }

// Shims of unnamed/SettingsComponents.

/** SwitchDefaults.colors with only the checked thumb and track colours given (colors-V1nXRL4, mask 65532). */
@Composable
fun switchColors(checkedThumb: Long, checkedTrack: Long): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()))

/** Modifier.clickable(interactionSource, indication, enabled, onClick = onClick) (clickable-O2vRcR0 with its label and role left out). */
fun clickable(m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClick: () -> Unit): Modifier =
    m.clickable(interactionSource, indication, enabled, onClick = onClick)

/** The packed value of Color(argb) (ColorKt.Color(long) is mangled). */
fun colorArgb(argb: Long): Long = Color(argb).value.toLong()

/** Modifier.verticalScroll(state, enabled) (its $default form). */
fun verticalScroll(m: Modifier, state: androidx.compose.foundation.ScrollState, enabled: Boolean): Modifier =
    m.verticalScroll(state, enabled)

/** KeyboardOptions.copy(autoCorrectEnabled = false) (copy-INvB4aQ: value-class parameters). */
fun keyboardOptionsWithoutAutoCorrect(options: KeyboardOptions): KeyboardOptions = options.copy(autoCorrectEnabled = false)

/**
 * OutlinedTextFieldDefaults.colors with the nine colours the phone auth fields set (the rest at their defaults);
 * the colours as packed longs.
 */
@Composable
fun outlinedTextFieldColors(
    focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long, cursor: Long,
    focusedBorder: Long, unfocusedBorder: Long, focusedLabel: Long, unfocusedLabel: Long,
): androidx.compose.material3.TextFieldColors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color(focusedText.toULong()), unfocusedTextColor = Color(unfocusedText.toULong()),
    focusedContainerColor = Color(focusedContainer.toULong()), unfocusedContainerColor = Color(unfocusedContainer.toULong()),
    cursorColor = Color(cursor.toULong()), focusedBorderColor = Color(focusedBorder.toULong()),
    unfocusedBorderColor = Color(unfocusedBorder.toULong()), focusedLabelColor = Color(focusedLabel.toULong()),
    unfocusedLabelColor = Color(unfocusedLabel.toULong()),
)

/** GoogleAuthSection's GoogleSignInButton (Dp height: mangled name); [default] bit 1 = modifier, bit 4 = height left out. */
@Composable
@JvmName("GoogleSignInButton")
fun GoogleSignInButton(onClick: () -> Unit, modifier: Modifier?, busy: Boolean, enabled: Boolean, height: Float, default: Int) =
    unnamed.GoogleSignInButton(
        onClick,
        if (default and 2 != 0 || modifier == null) Modifier else modifier,
        busy,
        enabled,
        if (default and 16 != 0) 56.dp else height.dp,
    )

// Shims of unnamed/SettingsScreens.

/** A boxed FontStyle from its value (FontStyle's constructor takes the value class): 0 Normal, 1 Italic. */
fun fontStyle(value: Int): FontStyle? = FontStyle(value)

/** material3 HorizontalDivider(modifier, thickness, color) (HorizontalDivider-9IZ8Weo); Dp as a float, Color packed. */
@Composable
fun HorizontalDivider(modifier: Modifier, thickness: Float, color: Long) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))

/** Modifier.shadow(elevation.dp, shape, ambientColor = ambient, spotColor = spot), clip at its default (shadow-s4CzXII$default, mask 4). */
fun shadow(m: Modifier, elevation: Float, shape: Shape, ambient: Long, spot: Long): Modifier =
    m.shadow(elevation.dp, shape, ambientColor = Color(ambient.toULong()), spotColor = Color(spot.toULong()))
/** BoxWithConstraintsScope.maxWidth (getMaxWidth-D9Ej5fM) as a float. */
fun maxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Float = scope.maxWidth.value

/** Modifier.offset(x, y) (offset-VpY3zN4); Dp values as plain floats. */
fun offset(m: Modifier, x: Float, y: Float): Modifier = m.offset(x.dp, y.dp)
/** Starts a layout node of the composer (startReusableNode); true when it is to be created (inserting). */
fun startReusableNode(composer: Composer): Boolean {
    composer.startReusableNode()
    return composer.inserting
}

/** KeyboardActions(onNext = ...) (its other actions at their defaults). */
fun keyboardActionsNext(onNext: androidx.compose.foundation.text.KeyboardActionScope.() -> Unit): androidx.compose.foundation.text.KeyboardActions =
    androidx.compose.foundation.text.KeyboardActions(onNext = onNext)
/** ButtonDefaults.buttonColors(containerColor) with the other colours at their defaults (buttonColors-ro_MJ88$default, mask 14). */
@Composable
fun buttonColorsOf(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

/** Spacer(Modifier.size(space)) then stringResource(id): a section's gap and its title, as the settings screens outline them. */
@Composable
fun spacedString(space: Float, id: Int): String {
    androidx.compose.foundation.layout.Spacer(Modifier.size(space.dp))
    return stringResource(id)
}

/** Density.toPx(dp) (toPx-0680j_4); the Dp as a plain float. */
fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** Modifier.border(width, brush, shape) (border-ziNgDLE). */
fun border(m: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = m.border(width.dp, brush, shape)

/** TextUnit times a factor (TextUnit.times-...): a line height of a text size; TextUnits as their packed longs. */
@JvmName("textUnitTimes")
fun textUnitTimes(size: TextUnit, factor: Float): TextUnit = size * factor

/** IntOffset(x, y), boxed: what an offset { } lambda returns. */
fun intOffsetOf(x: Int, y: Int): Any = androidx.compose.ui.unit.IntOffset(x, y)

/** Offset.Zero and Size.Zero, boxed: the first values of the tour's anchor position and measured sizes. */
fun offsetZero(): Any = androidx.compose.ui.geometry.Offset.Zero
fun sizeZero(): Any = androidx.compose.ui.geometry.Size.Zero
// Explicit-composer forms for the compiled Compose bodies written in Kotlin (AppUtils.PassphraseSyncContent): Kotlin
// can't pass a composer to a composable, so each runs the real composable on the given composer.

/** Runs a composable [block] on [composer], as a compiled body calls a composable. */
@Suppress("UNCHECKED_CAST")
fun <R> composeOn(composer: Composer, block: @Composable () -> R): R = (block as (Composer, Int) -> R)(composer, 0)

/** flow.collectAsState() on [composer]. */
fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer): State<T> =
    composeOn(composer) { flow.collectAsState() }

/** LaunchedEffect(key) { block } on [composer]. */
fun launchedEffect(composer: Composer, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, key: Any?) =
    composeOn(composer) { androidx.compose.runtime.LaunchedEffect(key, block) }

/** SideEffect(block) on [composer]. */
fun sideEffect(block: () -> Unit, composer: Composer) = composeOn(composer) { androidx.compose.runtime.SideEffect(block) }

/** stringResource(id) on [composer]. */
fun stringResource(composer: Composer, id: Int): String = composeOn(composer) { stringResource(id) }

/** stringResource(id, args) on [composer]. */
fun stringResourceFormatted(id: Int, args: Array<out Any>, composer: Composer): String =
    composeOn(composer) { stringResource(id, *args) }

/** [Text] (the packed-argument form above) on [composer]; [default] as there. */
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composeOn(composer) {
    Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, default)
}

/** FlowRow(horizontalArrangement, verticalArrangement) { content } on [composer]; [content] a composable lambda of the row. */
fun flowRow(
    modifier: Modifier?, horizontal: Arrangement.Horizontal, vertical: Arrangement.Vertical?, itemAlignment: Alignment.Vertical?,
    maxItems: Int, maxLines: Int, content: ComposableLambda, composer: Composer, changed: Int, default: Int,
) = composeOn(composer) {
    androidx.compose.foundation.layout.FlowRow(horizontalArrangement = horizontal, verticalArrangement = vertical ?: Arrangement.Top) {
        content.invoke(this, currentComposer, 0)
    }
}

/** rememberComposableLambda(key, true, block) on [composer]. */
fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    composeOn(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }

/** Column's measure policy (columnMeasurePolicy, published for Column's inline body) on [composer]. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): androidx.compose.ui.layout.MeasurePolicy =
    composeOn(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }

/** A packed TextUnit times [factor], in the unit [type] (its packed type bits): lineHeight = fontSize * 1.3f. */
fun packTextUnit(packed: Long, factor: Float, type: Long): Long =
    type or ((Float.fromBits(packed.toInt()) * factor).toRawBits().toLong() and 0xFFFFFFFFL)
