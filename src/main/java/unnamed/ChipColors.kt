package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the Live TV selector rows: the idle row's fill and the text on the light fill of the selected row. */
object ChipColors {
    @JvmField val chipIdle: Long = Color.White.copy(alpha = 0.08f).value.toLong()
    @JvmField val chipSelectedText: Long = Color(0xFF111111).value.toLong()
}
