/*
 * Builds the continue-watching cards. resolveAll groups watch history by base id, adds Trakt-only
 * ids, and resolves every id concurrently through resolveEntry; it then drops nulls and sorts the
 * cards newest first. For a movie, resolveEntry returns a progress card unless Trakt marks the
 * movie watched. For a series, it collects episode candidates from the local pointer and Trakt,
 * marks the watched ones and picks one. It then loads metadata and either advances to the next
 * aired episode or resumes the chosen one, with an unwatched count and progress. The constructor's
 * functions live in the untyped fields first to fifth and are cast back where used.
 */
package unnamed

import android.util.Log
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity
import com.norteren.doevstream.core.network.model.Episode
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.TraktProgressEpisode
import com.norteren.doevstream.core.network.model.TraktShowProgressResponse
import com.norteren.doevstream.core.ui.model.ContentItem
import java.time.Instant
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The app body of ColorQuantizer (moved out of it: the library bodies there stay a library copy): kind 3, the
 * continue-watching resolver that merges watch history with Trakt progress and metadata lookups.
 */
class ContinueWatchingResolver {
    /**
     * Set to 3 by the constructor.
     */
    @JvmField
    val kind: Byte

    /**
     * first holds fetchShowProgress and is cast back for Trakt progress; second holds the
     * series-metadata fetch; third holds the movie-metadata fetch.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * fourth holds the clock used to decide which episodes have aired; fifth holds the percent
     * formatter for subtitles.
     */
    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    constructor(
        fetchShowProgress: suspend (String) -> TraktShowProgressResponse?,
        fetchSeriesMeta: suspend (String, String) -> MetaFull?,
        fetchMeta: suspend (String, String) -> MetaFull?,
        formatPercent: (Int) -> String
    ) {
        this.kind = 3
        // The clock reads Instant.now at each call, so release dates are compared with the time of
        // each lookup, not of construction.
        val clock: () -> Instant = { Instant.now() }
        this.first = fetchShowProgress
        this.second = fetchSeriesMeta
        this.third = fetchMeta
        this.fourth = clock
        this.fifth = formatPercent
    }

    suspend fun resolveAll(
        history: List<WatchHistoryEntity>,
        traktIds: Set<String>,
        useTrakt: Boolean,
        type: String,
        watchedEpisodes: Map<String, Set<Pair<Int, Int>>>,
        traktSource: TraktWatchedSource
    ): List<ContentItem> {
        // The LinkedHashMap keeps the order in which base ids are first seen; entries sharing a
        // ContentIds.baseId go into one list.
        val grouped = LinkedHashMap<String, MutableList<WatchHistoryEntity>>()
        for (entity in history) {
            val key = ContentIds.baseId(entity.id)
            grouped.getOrPut(key) { ArrayList() }.add(entity)
        }
        val resolved = coroutineScope {
            // Trakt ids without history join the set; they reach resolveEntry with a null entry,
            // which yields a card only when useTrakt is true.
            val ids = LinkedHashSet<String>(grouped.keys)
            ids.addAll(traktIds)
            // Every id is resolved in its own async child. Inside coroutineScope, a failure in one
            // child cancels the others and is thrown from resolveAll.
            ids.map { id ->
                async {
                    resolveEntry(
                        grouped[id]?.maxByOrNull { it.lastWatched },
                        id,
                        useTrakt,
                        type,
                        watchedEpisodes,
                        history,
                        traktSource
                    )
                }
            }.awaitAll().filterNotNull()
        }
        // Cards without lastWatched count as 0 and sort last.
        return resolved.sortedWith(compareByDescending { it.lastWatched ?: 0L })
    }

    suspend fun resolveEntry(
        entry: WatchHistoryEntity?,
        id: String,
        useTrakt: Boolean,
        type: String,
        watchedEpisodes: Map<String, Set<Pair<Int, Int>>>,
        history: List<WatchHistoryEntity>,
        traktSource: TraktWatchedSource
    ): ContentItem? {
        val formatPercent = fifth as (Int) -> String
        // Without history and without Trakt, there is nothing to resume.
        if (entry == null && !useTrakt) {
            return null
        }
        // The series path takes non-movie entries and Trakt-only ids (entry null).
        if (entry == null || entry.type != "movie") {
            // The local pointer counts only when the newest entry's id is exactly the base id and
            // carries a positive season and episode.
            var pointer: WatchHistoryEntity? =
                if (entry != null && entry.id == id && entry.season > 0 && entry.episode > 0) entry else null
            val candidates = ArrayList<EpisodeCandidate>()
            if (pointer != null) {
                // Example: progress 1,800,000 of duration 3,600,000 ms gives 50. A zero duration
                // gives 0.
                val percent =
                    if (pointer.durationMs > 0L) (pointer.progressMs * 100L / pointer.durationMs).toInt() else 0
                val watched = (watchedEpisodes[id] ?: emptySet()).contains(Pair(pointer.season, pointer.episode))
                candidates.add(
                    EpisodeCandidate(
                        pointer.season,
                        pointer.episode,
                        pointer.lastWatched,
                        true,
                        "pointer",
                        percent,
                        watched
                    )
                )
            }
            val watchedList: List<TraktWatchedEpisode>
            val traktFinished: Boolean
            if (useTrakt) {
                val progress = (first as suspend (String) -> TraktShowProgressResponse?).invoke(id)
                // Trakt counts the show finished when it has aired episodes and all of them are
                // completed. Example: aired 10 and completed 10 gives true; aired 0 always gives
                // false.
                traktFinished = progress != null && progress.aired > 0 && progress.completed >= progress.aired
                val lastEpisode: TraktProgressEpisode? = progress?.lastEpisode
                if (lastEpisode != null && lastEpisode.season > 0 && lastEpisode.number > 0) {
                    candidates.add(
                        EpisodeCandidate(
                            season = lastEpisode.season,
                            episode = lastEpisode.number,
                            timestamp = parseEpochMillis(progress!!.lastWatchedAt),
                            source = "trakt.last_episode"
                        )
                    )
                }
                // Trakt watched entries that lack a season or number are dropped, and only the one
                // candidate pickBest returns is added.
                watchedList = traktSource.watchedEpisodes(id)
                val traktCandidates = watchedList.mapNotNull { watchedEpisode ->
                    val season = watchedEpisode.season
                    val number = watchedEpisode.number
                    if (season != null && number != null) {
                        EpisodeCandidate(
                            season = season,
                            episode = number,
                            timestamp = parseEpochMillis(watchedEpisode.watchedAt),
                            source = "trakt_watched"
                        )
                    } else {
                        null
                    }
                }
                val latestWatched = CandidateSelector.pickBest(traktCandidates)
                if (latestWatched != null) {
                    candidates.add(latestWatched)
                }
            } else {
                watchedList = emptyList()
                traktFinished = false
            }
            // These watched pairs feed both the candidate marking below and the later unwatched
            // count.
            val traktWatched = watchedList.mapNotNull { watchedEpisode ->
                val season = watchedEpisode.season
                val number = watchedEpisode.number
                if (season != null && number != null) Pair(season, number) else null
            }.toSet()
            // A watched mark already set stays; Trakt can only add one.
            candidates.replaceAll { candidate ->
                candidate.copy(
                    isWatched = candidate.isWatched || Pair(candidate.season, candidate.episode) in traktWatched
                )
            }
            // Eligibility depends on whether Trakt counts the show finished; the selection rules
            // themselves are in CandidateSelector.
            val chosen = CandidateSelector.pickBest(CandidateSelector.filterEligible(candidates, traktFinished))
            val candidatesText = candidates.joinToString(transform = { candidate ->
                candidate.source + ":S" + candidate.season + "E" + candidate.episode
            })
            val chosenText = if (chosen != null) chosen.source + ":S" + chosen.season + "E" + chosen.episode else null
            // The decision line passes through LogRedactor.redact before it is logged.
            Log.d(
                "CW_DECIDE",
                LogRedactor.redact(id + " traktFinished=" + traktFinished + " cands=" + candidatesText + " -> " + chosenText)
            )
            if (chosen == null) {
                return null
            }
            // Series metadata is loaded only once a candidate has been chosen.
            val full = (second as suspend (String, String) -> MetaFull?).invoke(type, id)
            val now = (fourth as () -> Instant).invoke()
            val airedEpisodes = ArrayList<Episode>()
            // An episode counts as aired when its season is above 0 and its released text parses
            // as an Instant before now. A missing or unparsable date counts as not aired.
            for (episode in full?.videos ?: emptyList()) {
                if (episode.season > 0) {
                    val released = episode.released
                    val isReleased = if (released != null) {
                        runCatching { Instant.parse(released).isBefore(now) }.getOrDefault(false)
                    } else {
                        false
                    }
                    if (isReleased) {
                        airedEpisodes.add(episode)
                    }
                }
            }
            val sortedEpisodes = airedEpisodes.sortedWith(compareBy<Episode>({ it.season }, { it.episode }))
            val season: Int
            val episode: Int
            // A candidate that is not in progress moves on. Example: chosen S1E3 with aired [S1E3,
            // S1E4] gives S1E4. Chosen S1E9, absent from [S1E8, S2E1], gives the first later aired
            // episode, S2E1. With no later aired episode, no card is made.
            if (!chosen.isInProgress) {
                // Move on to the episode after the chosen one
                val index = sortedEpisodes.indexOfFirst { it.season == chosen.season && it.episode == chosen.episode }
                val next = if (index < 0) {
                    sortedEpisodes.firstOrNull {
                        it.season > chosen.season || (it.season == chosen.season && it.episode > chosen.episode)
                    }
                } else {
                    sortedEpisodes.getOrNull(index + 1)
                }
                if (next == null) {
                    return null
                }
                season = next.season
                episode = next.episode
            } else {
                // For an in-progress candidate, shouldResume gets the aired pairs and whether
                // metadata was returned.
                val airedPairs = sortedEpisodes.map { Pair(it.season, it.episode) }.toSet()
                if (!CandidateSelector.shouldResume(chosen.season, chosen.episode, airedPairs, full != null)) {
                    return null
                }
                season = chosen.season
                episode = chosen.episode
            }
            // The watched set merges the caller's local watched episodes with Trakt's.
            val watchedSet = (watchedEpisodes[id] ?: emptySet()) + watchedList.mapNotNull { watchedEpisode ->
                val watchedSeason = watchedEpisode.season
                val number = watchedEpisode.number
                if (watchedSeason != null && number != null) Pair(watchedSeason, number) else null
            }
            // Unwatched aired episodes from the target episode onwards, at least 1
            val remainingEpisodes = if (sortedEpisodes.isNotEmpty()) {
                // Example: target S1E4, aired S1E3 to S1E6, with S1E5 watched, counts S1E4 and
                // S1E6, giving 2.
                val unwatched = sortedEpisodes.count {
                    (it.season > season || (it.season == season && it.episode >= episode)) &&
                        Pair(it.season, it.episode) !in watchedSet
                }
                if (unwatched >= 1) unwatched else 1
            } else {
                1
            }
            // When the target differs from the local pointer, progress comes from the history row
            // for exactly id:season:episode. Without such a row, progress is 0.
            if (pointer == null || pointer.season != season || pointer.episode != episode) {
                pointer = history.firstOrNull { it.id == "$id:$season:$episode" }
            }
            val progressMs = pointer?.progressMs ?: 0L
            val durationMs = pointer?.durationMs ?: 0L
            // The coercion keeps the percent between 0 and 100 even when progress exceeds
            // duration.
            val percent = if (durationMs > 0L) (progressMs * 100L / durationMs).toInt().coerceIn(0, 100) else 0
            // A series with a blank or missing name in both metadata and history yields no card.
            val name = full?.name?.takeIf { !it.isBlank() }
                ?: entry?.name?.takeIf { !it.isBlank() }
                ?: return null
            val poster = entry?.poster ?: full?.poster ?: ContentIds.artworkUrl("poster", id)
            val background = entry?.background ?: full?.background ?: ContentIds.artworkUrl("background", id)
            // Example: season 1, episode 4 at 50 percent gives "S01E04 • " plus formatPercent(50);
            // numbers of two or more digits are not padded.
            val subtitle = "S" + season.toString().padStart(2, '0') + "E" + episode.toString().padStart(2, '0') +
                (if (percent > 0) " \u2022 " + formatPercent(percent) else "")
            // The card's id carries the target episode, its type is always "series", and it sorts
            // by the chosen candidate's timestamp.
            return ContentItem(
                "$id:$season:$episode",
                "series",
                name,
                poster,
                background,
                subtitle = subtitle,
                progressPercent = percent,
                lastWatched = chosen.timestamp,
                unwatchedCount = remainingEpisodes,
                season = season,
                episode = episode
            )
        }
        // Only movies reach here, so entry is non-null. A movie that Trakt marks watched gets no
        // card.
        val movieWatched = if (useTrakt) traktSource.isMovieWatched(id) else false
        if (movieWatched) {
            return null
        }
        // Metadata is fetched only when the name is blank or the base id fails
        // ContentIds.isValidId; with an invalid base id, the entry's own id is used for the
        // lookup.
        val full: MetaFull? = if (!entry.name.isBlank() && ContentIds.isValidId(id)) {
            null
        } else {
            (third as suspend (String, String) -> MetaFull?).invoke(type, if (!ContentIds.isValidId(id)) entry.id else id)
        }
        // History values win, and metadata fills only the blank name or the missing artwork.
        var name = entry.name
        if (name.isBlank()) {
            name = full?.name ?: ""
        }
        val poster = entry.poster ?: full?.poster
        val background = entry.background ?: full?.background
        val updated = entry.copy(name = name, poster = poster, background = background)
        val baseId = ContentIds.baseId(updated.id)
        val posterUrl = updated.poster ?: ContentIds.artworkUrl("poster", baseId)
        val backgroundUrl = updated.background ?: ContentIds.artworkUrl("background", baseId)
        val percent = if (updated.durationMs > 0L) (updated.progressMs * 100L / updated.durationMs).toInt() else 0
        // A movie gets a subtitle only when some progress is recorded.
        val subtitle = if (percent > 0) formatPercent(percent) else null
        // Movies carry no unwatched count, season or episode, so all three are 0.
        return ContentItem(
            updated.id,
            updated.type,
            updated.name,
            posterUrl,
            backgroundUrl,
            subtitle = subtitle,
            progressPercent = percent,
            lastWatched = updated.lastWatched,
            unwatchedCount = 0,
            season = 0,
            episode = 0
        )
    }

    companion object {
        @JvmStatic
        fun parseEpochMillis(value: String?): Long {
            if (value != null) {
                val millis = runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
                    ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
                if (millis != null) {
                    return millis
                }
            }
            return 0L
        }
    }
}
