@file:JvmName("ComposeShims")
@file:JvmMultifileClass

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.clickable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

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
