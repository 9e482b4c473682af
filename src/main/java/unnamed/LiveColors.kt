package unnamed

import androidx.compose.ui.graphics.Color

/** The Live TV screen's colours, as packed Compose colour values. */
object LiveColors {
    @JvmField val textPrimary: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val textSecondary: Long = Color(0xB3FFFFFF).value.toLong()
    @JvmField val accent: Long = Color(0xFFE50914).value.toLong()
    @JvmField val panel: Long = Color(0xFF15151C).value.toLong()
    /** Over the playing channel. */
    @JvmField val playerScrim: Long = Color(0x99000000).value.toLong()
    /** Over a channel's still preview. */
    @JvmField val idleScrim: Long = Color(0xCC0B0B0E).value.toLong()
}
