package unnamed

import com.norteren.doevstream.core.network.model.TmdbVideo

/** The YouTube keys of a title's TMDB videos (TrailerFetchLambda): the trailers in the preferred language, then the others. */
class TrailerResult(@JvmField val primary: List<String>, @JvmField val secondary: List<String>) {
    companion object {
        @JvmField
        val EMPTY = TrailerResult(emptyList(), emptyList())
    }
}

/** TrailerFetchLambda's sort keys of a TMDB video, false first: 27 trailers, 28 official videos, 29 teasers before other clips. */
class SortKeyLambda(private val kind: Byte) : (TmdbVideo) -> Comparable<*>? {
    override fun invoke(video: TmdbVideo): Comparable<*>? = when (kind.toInt()) {
        27 -> video.type != "Trailer"
        28 -> !video.official
        else -> video.type != "Teaser"
    }
}

/** TrailerFetchLambda's language key: videos in the [preferred] language (its two-letter code) first. */
class StringKeyLambda(private val preferred: String, private val kind: Byte) : (TmdbVideo) -> Comparable<*>? {
    override fun invoke(video: TmdbVideo): Comparable<*>? = video.iso639_1?.lowercase()?.take(2) != preferred
}
