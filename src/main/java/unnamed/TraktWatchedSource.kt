package unnamed

/** One watched episode of a show as the Trakt mirror (trakt_watched) holds it. */
data class TraktWatchedEpisode(val season: Int?, val number: Int?, val watchedAt: String?)

/** What the Trakt mirror says was watched, for the Continue Watching resolver. */
interface TraktWatchedSource {
    fun watchedEpisodes(imdbId: String): List<TraktWatchedEpisode>

    fun isMovieWatched(imdbId: String): Boolean
}

/** Without a Trakt connection nothing counts as watched on Trakt. */
object NoImdbMeta : TraktWatchedSource {
    override fun watchedEpisodes(imdbId: String): List<TraktWatchedEpisode> = emptyList()

    override fun isMovieWatched(imdbId: String): Boolean = false
}

/** The mirror rows read for a set of ids, by IMDb id. */
class MirrorWatchedSource(rows: List<WatchedItemRow>) : TraktWatchedSource {
    private val episodes = rows.filter { it.contentType == "episode" }
        .groupBy({ it.imdbId }, { TraktWatchedEpisode(it.season, it.episode, it.lastWatchedAt) })
    private val movies = rows.filter { it.contentType == "movie" }.map { it.imdbId }.toSet()

    override fun watchedEpisodes(imdbId: String): List<TraktWatchedEpisode> = episodes[imdbId].orEmpty()

    override fun isMovieWatched(imdbId: String): Boolean = imdbId in movies
}
