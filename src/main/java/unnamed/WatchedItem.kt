package unnamed

/** One locally watched title or episode, as the Trakt backfill reads it from trakt_watched. */
data class WatchedItem(
    @JvmField val imdbId: String,
    @JvmField val isMovie: Boolean,
    @JvmField val season: Int?,
    @JvmField val episode: Int?,
    @JvmField val watchedAt: String?,
)

/**
 * WatchBackfillPlanner's split: the episodes and the movies still to post to Trakt, and the shows
 * skipped because Trakt gave no episode data for them.
 */
data class BackfillPlan(
    @JvmField val episodes: List<WatchedItem>,
    @JvmField val movies: List<WatchedItem>,
    @JvmField val skipped: Set<String>,
)
