/*
 * Defines the navigation destinations as route strings, with builders that fill in the argument
 * placeholders of parameterised routes. The pattern strings are what the graph registers, and the
 * createRoute helpers produce concrete routes that match them.
 */
package com.norteren.doevstream.tablet.navigation

import android.net.Uri

sealed class TvScreen(val route: String) {
    object Welcome : TvScreen("tv_welcome")
    object AuthLanding : TvScreen("tv_auth_landing")
    object Login : TvScreen("tv_login")
    object Signup : TvScreen("tv_signup")
    object ProfileSelector : TvScreen("tv_profile_selector")
    object ProfileCreate : TvScreen("tv_profile_create")
    /**
     * The pattern holds a placeholder, and createRoute puts the profile id in unchanged as a path
     * segment.
     */
    object ProfileEdit : TvScreen("tv_profile_edit/{profileId}") {
        fun createRoute(profileId: String) = "tv_profile_edit/$profileId"
    }
    object Home : TvScreen("tv_home")
    object Devices : TvScreen("tv_devices")
    object Search : TvScreen("tv_search")
    object Account : TvScreen("tv_account")
    object Detail : TvScreen(
        "tv_detail?type={type}&id={id}" +
            "&preselectSeason={preselectSeason}" +
            "&preselectEpisode={preselectEpisode}" +
            "&contentSource={contentSource}",
    ) {
        /**
         * Each value is URI-encoded so characters such as & or = cannot split the query; for
         * example, id "a&b" becomes "a%26b". Season and episode are fixed at 0.
         */
        fun createRoute(type: String, id: String, contentSource: String = ""): String =
            "tv_detail?type=${Uri.encode(type)}&id=${Uri.encode(id)}" +
                "&preselectSeason=0&preselectEpisode=0" +
                "&contentSource=${Uri.encode(contentSource)}"
        fun createRouteWithEpisode(
            type: String,
            id: String,
            season: Int,
            episode: Int,
            contentSource: String = "",
        ): String =
            "tv_detail?type=${Uri.encode(type)}&id=${Uri.encode(id)}" +
                "&preselectSeason=$season&preselectEpisode=$episode" +
                "&contentSource=${Uri.encode(contentSource)}"
    }
    object Loading : TvScreen("tv_loading")
    /**
     * The address is encoded, so a url containing ? or & stays a single url argument.
     */
    object InstallAddon : TvScreen("tv_install_addon?url={url}") {
        fun createRoute(url: String) = "tv_install_addon?url=${Uri.encode(url)}"
    }
}
