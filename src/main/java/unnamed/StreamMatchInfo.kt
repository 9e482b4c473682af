package unnamed

/** The requested movie's title and release year, for StreamFilter.isMismatchedRelease. */
data class MovieTitleInfo(val title: String?, val year: Int?)

/**
 * The requested episode's show year, episode title and air date (epoch ms), for
 * StreamFilter.isMismatchedRelease; a null field disables the check that needs it.
 */
data class EpisodeInfo(val year: Int?, val episodeTitle: String?, val airDate: Long?)
