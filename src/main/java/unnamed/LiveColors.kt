package unnamed

import com.norteren.doevstream.tablet.ui.theme.TvColors

/** The Live TV screens' colours, as packed colour values (the form the screens' Java reads). */
object LiveColors {
    @JvmField val textPrimary: Long = TvColors.textPrimary.value.toLong()
    @JvmField val textSecondary: Long = TvColors.textSecondary.value.toLong()
    /** A channel tile at rest: a faint glass plate. */
    @JvmField val tileColor: Long = androidx.compose.ui.graphics.Color(0x1FFFFFFF).value.toLong()
    /** A focused channel tile: white, under black text. */
    @JvmField val focusedTileColor: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
    /** The favourite star. */
    @JvmField val favoriteColor: Long = androidx.compose.ui.graphics.Color(0xFFFFC107).value.toLong()
    /** The "live" badge: the brand red. */
    @JvmField val liveBadgeColor: Long = TvColors.brandRed.value.toLong()
}
