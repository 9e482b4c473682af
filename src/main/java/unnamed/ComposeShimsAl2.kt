@file:JvmName("ComposeShims")
@file:JvmMultifileClass

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/** local provides Color(color) (Color.box-impl is not callable from Java); the colour as its packed value. */
fun providesColor(local: ProvidableCompositionLocal<Color>, color: Long): ProvidedValue<Color> = local provides Color(color.toULong())
