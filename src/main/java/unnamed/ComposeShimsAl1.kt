@file:JvmName("ComposeShims")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Color.toArgb() on a packed color (ColorKt.toArgb-8_81llA). */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** The packed value of a boxed Color (Color.unbox-impl). */
fun colorValue(color: Any): Long = (color as Color).value.toLong()

/** FocusRequester.requestFocus() (the no-argument form is hidden from Java; the default-argument form is requestFocus-3ESFkO8). */
fun requestFocus(focusRequester: FocusRequester): Boolean = focusRequester.requestFocus()
