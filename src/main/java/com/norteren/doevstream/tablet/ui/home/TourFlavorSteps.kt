package com.norteren.doevstream.tablet.ui.home

import com.norteren.doevstream.tablet.R
import unnamed.TourStep

/**
 * The flavor-specific beats that are added to the shared tours.
 */
object TourFlavorSteps {

    /** The IPTV beat shown before the live TV page's own card. */
    fun liveTv(): List<TourStep> = listOf(
            TourStep(com.norteren.doevstream.R.string.tour_live_iptv_title, com.norteren.doevstream.R.string.tour_live_iptv_body),
    )

    /** The extra menu beats (IPTV and VPN), anchored on the given menu anchor. */
    fun menuExtras(anchor: String): List<TourStep> = listOf(
        TourStep(com.norteren.doevstream.R.string.tour_iptv_title, com.norteren.doevstream.R.string.tour_iptv_body_touch, anchor),
        TourStep(com.norteren.doevstream.R.string.tour_vpn_title, com.norteren.doevstream.R.string.tour_vpn_body_touch, anchor),
    )

    /** The centred "find more" card at the end of the addons tour. */
    fun findMore(): List<TourStep> =
        listOf(
            TourStep(R.string.tp_addons_find_title, R.string.tp_addons_find_body),
        )
}
