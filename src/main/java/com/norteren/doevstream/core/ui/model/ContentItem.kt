package com.norteren.doevstream.core.ui.model

/**
 * A title shown as a card in a row or grid. [year] is display text (e.g. "2019"), [imdbRating] a
 * rating such as "7.3", [subtitle] a second line such as "S01E05 • 40%". [unwatchedCount] is the
 * number of episodes left, shown as a badge; [season] and [episode] are 0 for movies.
 */
data class ContentItem @JvmOverloads constructor(
    val id: String,
    val type: String,
    val name: String,
    val poster: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val year: String? = null,
    val genres: List<String> = emptyList(),
    val imdbRating: String? = null,
    val runtime: String? = null,
    val trailerYouTubeId: String? = null,
    val progressPercent: Int = 0,
    val subtitle: String? = null,
    val lastWatched: Long? = null,
    val unwatchedCount: Int = 0,
    val season: Int = 0,
    val episode: Int = 0,
    val posterShape: PosterShape = PosterShape.POSTER,
)

/** Card proportions: POSTER 2:3, LANDSCAPE 16:9, SQUARE 1:1. */
enum class PosterShape { POSTER, LANDSCAPE, SQUARE }
