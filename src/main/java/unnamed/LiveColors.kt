package unnamed

import com.norteren.doevstream.tablet.ui.theme.TvColors

/** The Live TV screens' colours, as packed colour values (the form the screens' Java reads). */
object LiveColors {
    @JvmField val textPrimary: Long = TvColors.textPrimary.value.toLong()
    @JvmField val textSecondary: Long = TvColors.textSecondary.value.toLong()
    @JvmField val accent: Long = androidx.compose.ui.graphics.Color(0xFFE50914).value.toLong()
    /** A channel tile at rest: a faint glass plate. */
    @JvmField val tileColor: Long = androidx.compose.ui.graphics.Color(0x1FFFFFFF).value.toLong()
    /** A focused channel tile: white, under black text. */
    @JvmField val focusedTileColor: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
    /** The favourite star. */
    @JvmField val favoriteColor: Long = androidx.compose.ui.graphics.Color(0xFFFFC107).value.toLong()
    /** The "live" badge: the brand red. */
    @JvmField val liveBadgeColor: Long = TvColors.brandRed.value.toLong()
    /** The Live TV panes' fill. */
    @JvmField val panel: Long = androidx.compose.ui.graphics.Color(0xFF15151C).value.toLong()
    /** Over the playing channel. */
    @JvmField val playerScrim: Long = androidx.compose.ui.graphics.Color(0x99000000).value.toLong()
    /** Over a channel's still preview. */
    @JvmField val idleScrim: Long = androidx.compose.ui.graphics.Color(0xCC0B0B0E).value.toLong()
    /** The empty-list and loading text of the channel list. */
    @JvmField val hintText: Long = androidx.compose.ui.graphics.Color(0x99FFFFFF).value.toLong()
    /** A selector row's text at rest. */
    @JvmField val chipText: Long = androidx.compose.ui.graphics.Color(0xDDFFFFFF).value.toLong()
}
