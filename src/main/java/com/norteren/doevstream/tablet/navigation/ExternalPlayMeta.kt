/*
 * Groups a content's type, id, title, optional poster and season and episode numbers into one
 * record that is compared by value.
 */
package com.norteren.doevstream.tablet.navigation

data class ExternalPlayMeta(
    val type: String,
    val contentId: String,
    val title: String,
    val poster: String?,
    val season: Int,
    val episode: Int,
)
