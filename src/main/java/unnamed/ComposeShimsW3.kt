@file:JvmName("ComposeShims")
@file:JvmMultifileClass

package unnamed

import androidx.compose.ui.graphics.Color

/** Color.Unspecified as its packed value, for Java callers. */
fun colorUnspecified(): Long = Color.Unspecified.value.toLong()
