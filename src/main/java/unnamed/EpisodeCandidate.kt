package unnamed

/**
 * An episode that may be where a show continues: from the local history pointer or from Trakt.
 * [isInProgress] marks a partly watched episode (resume it); otherwise the next one is shown.
 */
data class EpisodeCandidate(
    val season: Int,
    val episode: Int,
    val timestamp: Long,
    val isInProgress: Boolean = false,
    val source: String,
    val percent: Int = 0,
    val isWatched: Boolean = false,
)

/** The rules that pick one [EpisodeCandidate] for a show in Continue Watching. */
object CandidateSelector {
    /** The most recently watched candidate; the first one on equal times. */
    fun pickBest(candidates: List<EpisodeCandidate>): EpisodeCandidate? {
        var best: EpisodeCandidate? = null
        for (candidate in candidates) {
            if (best == null || candidate.timestamp > best.timestamp) best = candidate
        }
        return best
    }

    /**
     * A watched episode is never resumed: it moves on to the next one. When Trakt has every aired
     * episode completed, only an episode still in progress is left to continue.
     */
    fun filterEligible(candidates: List<EpisodeCandidate>, traktFinished: Boolean): List<EpisodeCandidate> =
        candidates
            .map { if (it.isInProgress && it.isWatched) it.copy(isInProgress = false) else it }
            .filter { !traktFinished || it.isInProgress }

    /** An in-progress episode is resumed when it has aired, or when no episode list is known. */
    fun shouldResume(season: Int, episode: Int, aired: Set<Pair<Int, Int>>, hasMeta: Boolean): Boolean =
        !hasMeta || Pair(season, episode) in aired
}

/** Ids of watch-history rows and their artwork. */
object ContentIds {
    /** The show or title id of a history id ("tt123:1:2" gives "tt123"). */
    fun baseId(id: String): String = stripLineColumn(id)

    /** Metahub artwork of an IMDb id; [kind] is "poster" or "background". */
    fun artworkUrl(kind: String, id: String): String = "https://images.metahub.space/$kind/medium/$id/img"

    /** Whether [id] is an IMDb id, the only kind the meta add-ons resolve. */
    fun isValidId(id: String): Boolean = Regex("^tt[0-9]+").containsMatchIn(id)
}
