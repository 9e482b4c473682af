package com.norteren.doevstream.tablet.ui.home

import com.norteren.doevstream.R
import unnamed.TourStep
import unnamed.ItemType

// Onboarding spotlight tours for the tablet app, one list of steps per page.
// A step without an anchor is shown as a centred card.

// Page keys, one per toured page.
const val PAGE_ADDONS = "tab_addons"
const val PAGE_DETAIL = "tab_detail"
const val PAGE_HOME = "tab_home"
const val PAGE_LIVETV = "tab_livetv"
const val PAGE_LOGIN = "tab_login"
const val PAGE_MYSTUFF = "tab_mystuff"
const val PAGE_PROFILES = "tab_profiles"
const val PAGE_SEARCH = "tab_search"
const val PAGE_SET_ABOUT = "tab_settings_about"
const val PAGE_SET_ACCOUNT = "tab_settings_account"
const val PAGE_SET_INTERFACE = "tab_settings_interface"
const val PAGE_SET_PLAYBACK = "tab_settings_playback"

// Spotlight anchors on the home screen.
const val TOUR_PROFILES = "tab_home_profiles"
const val TOUR_TABS = "tab_home_tabs"
const val TOUR_CW = "tab_home_cw"
const val TOUR_LIVE_TV = "tab_home_livetv"
const val TOUR_MENU = "tab_home_menu"

// Spotlight anchors on the other pages.
const val T_PANEL = "tab_side_panel"           // the open settings side panel
const val T_SEARCH_KEYBOARD = "tab_search_keyboard"   // search on-screen keyboard
const val T_PROF_TILES = "tab_prof_tiles"         // the profile tiles grid
const val T_PROF_ADD = "tab_prof_add"
const val T_PROF_EDIT = "tab_prof_edit"
const val T_LOGIN_MODE = "tab_login_mode"          // login mode buttons
const val T_LOGIN_FORM = "tab_login_form"          // login entry form
const val T_LOGIN_QR = "tab_login_qr"            // the QR code
const val T_ADDONS_LIST = "tab_addons_list"
const val T_ADDONS_ROW = "tab_addons_row"
const val T_ADDONS_INSTALL = "tab_addons_install"      // the install addon button
const val T_DETAIL_PLAY = "tab_detail_play"          // the Play button
const val T_DETAIL_EPISODES = "tab_detail_episodes"     // the episode selector
const val T_DETAIL_STREAMS = "tab_detail_streams"      // the streams panel
const val T_DETAIL_TRAILER = "tab_detail_trailer"      // the trailer button
const val T_DETAIL_CAST = "tab_detail_cast"         // the cast rail

/** The profiles page: what profiles are, adding one, kids profiles, editing. */
fun tvProfilesTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_profiles_what_title, R.string.tp_profiles_what_body, T_PROF_TILES),
        TourStep(R.string.tp_profiles_add_title, R.string.tp_profiles_add_body_touch, T_PROF_ADD, ItemType.SKIP),
        TourStep(R.string.tp_profiles_kids_title, R.string.tp_profiles_kids_body),
        TourStep(R.string.tp_profiles_edit_title, R.string.tp_profiles_edit_body_touch, T_PROF_EDIT, ItemType.SKIP),
)

/** The home surface. The flavor's menu beats come first and are left out for kids profiles. */
fun tvHomeTourSteps(isKids: Boolean): List<TourStep> {
    val steps = listOf(
            TourStep(R.string.tp_home_profile_title, R.string.tp_home_profile_body_touch, TOUR_PROFILES),
            TourStep(R.string.tp_home_tabs_title, R.string.tp_home_tabs_body_touch, TOUR_TABS),
            TourStep(R.string.tp_home_cw_title, R.string.tp_home_cw_body_touch, TOUR_CW, ItemType.EXPLAIN),
            TourStep(R.string.tp_home_hidden_title, if (isKids) R.string.tp_home_hidden_body_kids else com.norteren.doevstream.tablet.R.string.tp_home_hidden_body, TOUR_LIVE_TV, ItemType.EXPLAIN),
            TourStep(R.string.tp_home_menu_title, R.string.tp_home_menu_body_touch, TOUR_MENU),
    )
    // Kids profiles get no flavor beats, so their home tour has the five shared steps; every other
    // profile gets seven, with the IPTV and VPN beats first.
    val flavor = if (isKids) emptyList() else TourFlavorSteps.menuExtras(TOUR_MENU)
    // Flavor beats go in front, so the tour opens on the menu anchor before moving back to the
    // profiles anchor and ending on the menu again.
    return flavor + steps
}

/** Settings sections; each beat is anchored on the open side panel. */
fun tvAccountTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_set_account_title, R.string.tp_set_account_body, T_PANEL),
        TourStep(R.string.tp_set_trakt_title, R.string.tp_set_trakt_body, T_PANEL),
)
fun tvInterfaceTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_set_interface_title, com.norteren.doevstream.tablet.R.string.tp_set_interface_body, T_PANEL),
        TourStep(R.string.tp_set_platform_title, R.string.tp_set_platform_body, T_PANEL),
)
/**
 * All six beats share the panel anchor, so the spotlight never moves and only this order decides
 * the sequence of sections.
 */
fun tvPlaybackTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_set_pb_player_title, R.string.tp_set_pb_player_body, T_PANEL),
        TourStep(R.string.tp_set_pb_next_title, R.string.tp_set_pb_next_body, T_PANEL),
        TourStep(R.string.tp_set_pb_previews_title, R.string.tp_set_pb_previews_body, T_PANEL),
        TourStep(R.string.tp_set_pb_picture_title, R.string.tp_set_pb_picture_body, T_PANEL),
        TourStep(R.string.tp_set_pb_audio_title, R.string.tp_set_pb_audio_body, T_PANEL),
        TourStep(R.string.tp_set_pb_subs_title, R.string.tp_set_pb_subs_body, T_PANEL),
)
fun tvAboutTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_set_about_title, R.string.tp_set_about_body, T_PANEL),
)
/**
 * A single unanchored step, shown as a centred card.
 */
fun tvMyStuffTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_mystuff_title, R.string.tp_mystuff_body),
)
/** The live TV page: the flavor's beats, then a centred card. */
fun tvLiveTvTourSteps(): List<TourStep> {
    val steps = listOf(
            TourStep(R.string.tp_live_title, R.string.tp_live_body),
    )
    // The flavor beats come before the page's own card; with the current flavor that makes two
    // centred cards, IPTV first, then live TV.
    return TourFlavorSteps.liveTv() + steps
}
fun tvDetailTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_detail_play_title, R.string.tp_detail_play_body, T_DETAIL_PLAY),
        TourStep(R.string.tp_detail_episodes_title, R.string.tp_detail_episodes_body, T_DETAIL_EPISODES, ItemType.SKIP),
        TourStep(R.string.tp_detail_streams_title, R.string.tp_detail_streams_body_touch, T_DETAIL_STREAMS, ItemType.EXPLAIN),
        TourStep(R.string.tp_detail_more_title, R.string.tp_detail_more_body, T_DETAIL_TRAILER),
        TourStep(R.string.tp_detail_cast_title, R.string.tp_detail_cast_body_touch, T_DETAIL_CAST, ItemType.EXPLAIN),
)
/** Login: mode buttons, entry form, then the QR code. */
fun tvLoginTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_login_mode_title, R.string.tp_login_mode_body, T_LOGIN_MODE),
        TourStep(R.string.tp_login_form_title, R.string.tp_login_form_body_touch, T_LOGIN_FORM),
        TourStep(R.string.tp_login_qr_title, R.string.tp_login_qr_body, T_LOGIN_QR, ItemType.SKIP),
)
fun tvSearchTourSteps(): List<TourStep> = listOf(
        TourStep(R.string.tp_search_title, R.string.tp_search_body_touch, T_SEARCH_KEYBOARD, ItemType.EXPLAIN),
)
/** The addons page, followed by the flavor's "find more" beats. */
fun tvAddonsTourSteps(): List<TourStep> = buildList {
    add(TourStep(R.string.tp_addons_list_title, R.string.tp_addons_list_body, T_ADDONS_LIST, ItemType.EXPLAIN))
    add(TourStep(R.string.tp_addons_install_title, R.string.tp_addons_install_body, T_ADDONS_INSTALL))
    // Reuses the list anchor of the first step, so the spotlight returns to the list after the
    // install button while the text moves on to managing.
    add(TourStep(R.string.tp_addons_manage_title, R.string.tp_addons_manage_body, T_ADDONS_LIST, ItemType.EXPLAIN))
    // With no anchor this is a centred card, and both strings come from the tablet module's R
    // rather than the shared one.
    add(TourStep(com.norteren.doevstream.tablet.R.string.tp_addons_rec_title, com.norteren.doevstream.tablet.R.string.tp_addons_rec_body))
    // The flavor's find-more card is always the last step, after the centred card above.
    addAll(TourFlavorSteps.findMore())
}
