/*
 * Filters streams for a profile and judges whether a stream's release name fits the requested
 * episode or movie. The two fetch functions share metaCache and turn addon metadata into the
 * EpisodeInfo or MovieTitleInfo that isMismatchedRelease compares against, so a caller fetches
 * first and then checks each stream. isMismatchedRelease checks series numbering and titles first,
 * then episode years, source tags and episode titles, then movie years and titles; the first rule
 * that flags a mismatch returns true. It relies on the regex constants and on normalizeTitle,
 * tokenizeWords and containsSublist.
 */
package unnamed

import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.MetaFull
import com.norteren.doevstream.core.network.model.StreamObject
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

// Checks stream release names against the requested episode or movie. Pattern constants are
// compiled once when the object is initialised.
object StreamFilter {
    /** Words in a stream's name, title or file name that mark it as adult. */
    private val ADULT_MARKER = Regex("\\b(xxx|porn|adult)\\b", RegexOption.IGNORE_CASE)

    /**
     * The streams a profile may be offered: all of them when adult content is allowed; else those
     * whose labels carry no adult marker. Streams carry no certification, so [maxRating] (the
     * profile's certification limit) narrows them no further.
     */
    fun ageFilter(maxRating: String?, streams: List<StreamObject>, allowAdult: Boolean?): List<StreamObject> {
        // A null allowAdult is treated like false, so the adult-marker filter still runs.
        if (allowAdult == true) return streams
        return streams.filterNot { s ->
            listOfNotNull(s.name, s.title, s.behaviorHints?.filename).any { ADULT_MARKER.containsMatchIn(it) }
        }
    }

    /**
     * Keyed by IMDb id and filled by both fetch functions; no shown code removes entries. Two
     * concurrent misses for one id may both fetch, and the later put wins.
     */
    val metaCache = ConcurrentHashMap<String, MetaFull>()

    suspend fun fetchTitleAndYear(service: StremioAddonService, imdbId: String): MovieTitleInfo? {
        // Episode IDs contain ':' and go through fetchEpisodeInfo instead; a blank id returns null
        // without a fetch.
        if (imdbId.isBlank() || imdbId.contains(':')) return null
        // A fetch that throws or runs past 8 seconds gives null; a cancellation of the caller
        // propagates.
        val m = metaCache[imdbId]
            ?: runCatching { withTimeout(8000L) { service.fetchMeta(imdbId) } }
                .onFailure { if (it is CancellationException && it !is TimeoutCancellationException) throw it }
                .getOrNull()?.also { metaCache[imdbId] = it }
            ?: return null
        return MovieTitleInfo(title = m.name, year = getReleaseYear(m))
    }

    fun getReleaseYear(m: MetaFull): Int? {
        // The first run of four digits wins, e.g. releaseInfo "2008–2013" gives 2008; m.year is
        // used only when there is no such run.
        m.releaseInfo?.let { Regex("\\d{4}").find(it)?.value?.toIntOrNull()?.let { return it } }
        return m.year
    }

    suspend fun fetchEpisodeInfo(service: StremioAddonService, stremioId: String): EpisodeInfo? {
        // ID format: tt1234567:season:episode  (may have more segments)
        val parts = stremioId.split(':')
        // "tt1234567:2" gives null; segments after the third are ignored.
        if (parts.size < 3) return null
        val imdbId = parts[0]
        val season = parts[1].toIntOrNull() ?: return null
        val episode = parts[2].toIntOrNull() ?: return null

        // Same cache, 8-second timeout and null-on-failure rule as fetchTitleAndYear.
        val m = metaCache[imdbId]
            ?: runCatching { withTimeout(8000L) { service.fetchMeta(imdbId) } }
                .onFailure { if (it is CancellationException && it !is TimeoutCancellationException) throw it }
                .getOrNull()?.also { metaCache[imdbId] = it }
            ?: return null

        // With no videos or no matching entry, ep is null, so the title and air date are null but
        // the year can still be set.
        val ep = m.videos?.firstOrNull { it.season == season && it.episode == episode }
        val year = m.releaseInfo
            ?.let { Regex("\\d{4}").find(it)?.value?.toIntOrNull() }
            ?: m.year
        // Only an ISO-8601 instant such as "2020-01-05T00:00:00Z" parses; any other form leaves
        // airDate null.
        val airDate = ep?.released?.let {
            runCatching { Instant.parse(it).toEpochMilli() }.getOrNull()
        }
        return EpisodeInfo(year = year, episodeTitle = ep?.name ?: ep?.title, airDate = airDate)
    }

    /**
     * The greedy prefix makes the last two numeric segments the hints, e.g. "tt1:1:2:3" gives
     * season 2, episode 3.
     */
    val SEASON_EPISODE_ID = Regex("^.*:(\\d+):(\\d+)$")

    // Returns true when the stream's release name points at another episode or title than the requested one.
    fun isMismatchedRelease(
        stream: StreamObject,
        stremioId: String,
        requestedEpisodeTitle: String?,
        requestedEpisode: EpisodeInfo?,
        requestedMovie: MovieTitleInfo?,
    ): Boolean {
        val now = System.currentTimeMillis()
        val idMatch = SEASON_EPISODE_ID.find(stremioId)
        // Movie IDs have no ':', so both hints are null and the number comparison below is
        // skipped.
        val seasonHint = idMatch?.groupValues?.get(1)?.toIntOrNull()
        val episodeHint = idMatch?.groupValues?.get(2)?.toIntOrNull()

        // The release name is taken from behaviorHints.filename, then description, then title.
        val probeName = stream.behaviorHints?.filename
            ?: stream.description
            ?: stream.title

        // — Series ————————————————————————————————————————————————
        val seriesMismatch = if (probeName != null) {
            val m = SERIES_EPISODE_PATTERN.find(probeName)
            if (m != null) {
                val groups = m.groups
                val streamTitle = groups["title"]?.value ?: ""
                // s1/e1 come from the "S02E05" form and s2/e2 from "2x05".
                val streamSeason = groups["s1"]?.value ?: groups["s2"]?.value
                val streamEpisode = groups["e1"]?.value ?: groups["e2"]?.value
                // Example: ID "tt1:2:5" and name "Show.S02E06" give 2 == 2 but 6 != 5, so it is a
                // mismatch; toInt drops leading zeros.
                if (seasonHint != null && episodeHint != null && streamSeason != null && streamEpisode != null &&
                    (streamSeason.toInt() != seasonHint || streamEpisode.toInt() != episodeHint)
                ) {
                    true
                } else {
                    val wantedTitle = requestedEpisodeTitle?.takeIf { it.isNotBlank() }
                    if (wantedTitle != null) {
                        val streamNormalized = normalizeTitle(streamTitle)
                        val wantedNormalized = normalizeTitle(wantedTitle)
                        // A name that starts with the marker leaves the title blank, and then no
                        // title judgement is made.
                        if (streamNormalized.isNotBlank() && streamNormalized != wantedNormalized) {
                            // The wanted title's words must appear in order in the stream's title
                            val streamWords = streamNormalized.split(Regex("\\s+"))
                            val wantedWords = wantedNormalized.split(Regex("\\s+"))
                            // If the wanted title has more words than the stream title, windowed
                            // yields no windows and none() is true. For example, stream "show"
                            // against wanted "show name" is a mismatch.
                            streamWords.windowed(wantedWords.size).none { it == wantedWords }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            } else {
                false
            }
        } else {
            false
        }
        if (seriesMismatch) return true

        // A stream with no filename, description or title gives nothing to check, so it is
        // accepted.
        val filename = stream.behaviorHints?.filename
            ?: stream.description
            ?: stream.title
            ?: return false

        if (requestedEpisode != null) {
            val marker = SEASON_EPISODE_MARKER.find(filename)
            // Without a marker the show part is empty, so the year loop below finds nothing.
            val showPart = if (marker != null) filename.substring(0, marker.range.first) else ""
            val year = requestedEpisode.year
            val airDate = requestedEpisode.airDate
            val airYear = airDate?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).year }

            // Years in the show part must be near the show's year or the episode's air year
            if (year != null) {
                for (ym in YEAR_PATTERN.findAll(showPart)) {
                    val y = ym.value.toInt()
                    if (y in (year - 1)..(year + 1)) continue
                    // Example: show year 2010 and air year 2015. "2011" passes the show window and
                    // "2014" passes the air window (airYear − 1 to airYear), but "1999" is a
                    // mismatch.
                    if (airYear == null || y !in (airYear - 1)..airYear) return true
                }
            }

            // Disc-source tags on an episode aired within the last 120 days
            if (airDate != null) {
                val age = now - airDate
                // An air date in the future gives a negative age and is excluded.
                if (age in 0L until 10_368_000_000L && SOURCE_QUALITY_TAGS.containsMatchIn(filename)) return true
            }

            val episodeTitle = requestedEpisode.episodeTitle
            if (episodeTitle != null) {
                // Generic titles such as "Episode 5" are not compared
                val titleWords = tokenizeWords(episodeTitle).takeUnless {
                    // Because && binds before ||, "Episode 5" (two words starting "episode") is
                    // skipped, while any title with three or more words is compared.
                    it.isEmpty() || it.size <= 2 && it.firstOrNull() in setOf("episode", "chapter", "part")
                }
                if (titleWords != null && marker != null) {
                    // Words after the episode marker, up to the first release tag or year
                    val tail = filename.substring(marker.range.last + 1).substringBefore('(').substringBefore('[')
                    // Example: "Show.S01E02.The.Long.Night.1080p.WEB" gives the, long, night,
                    // since the list stops at "1080p".
                    val tailWords = tail.split(Regex("[._\\s-]+"))
                        .filter { !it.isBlank() }
                        .takeWhile { !(RELEASE_TAG_PATTERN.matches(it) || YEAR_PATTERN.matches(it)) }
                        .flatMap { tokenizeWords(it) }
                    // This flags a mismatch when fewer than half of the smaller distinct word set
                    // is shared. "Winter Is Coming" against "The Long Night" shares 0 words, 0 <
                    // 3, so it is a mismatch.
                    if (tailWords.size >= 2 &&
                        tailWords.toSet().intersect(titleWords.toSet()).size * 2 <
                        minOf(tailWords.toSet().size, titleWords.toSet().size)
                    ) return true
                }
            }
        }

        // — Movie ————————————————————————————————————————————————
        if (requestedMovie != null) {
            val streamYears = YEAR_IN_TEXT.findAll(filename).map { it.value.toInt() }.toList()
            val reqYear = requestedMovie.year
            if (reqYear != null && streamYears.isNotEmpty()) {
                // When years are present the title is not checked. With a requested year of 2019,
                // a filename holding "2020" passes, but one holding only "2015" is a mismatch.
                return streamYears.none { it in (reqYear - 1)..(reqYear + 1) }
            }

            val reqTitle = requestedMovie.title?.takeIf { it.isNotBlank() }
            if (reqTitle != null) {
                val reqWords = tokenizeWords(reqTitle)
                if (reqWords.isNotEmpty()) {
                    val streamWords = tokenizeWords(filename)
                    if (!containsSublist(streamWords, reqWords)) {
                        // Also accept the part of the title before ':' (or " - ")
                        val mainTitle = reqTitle.substringBefore(':', "")
                        val mainWords = tokenizeWords(if (mainTitle.isBlank()) reqTitle.substringBefore(" - ", "") else mainTitle)
                        // A one-word main title, as in "Alien: Romulus", is too short to count as
                        // a fallback match.
                        if (mainWords.size < 2 || !containsSublist(streamWords, mainWords)) {
                            // Joining the words catches names written without separators, e.g.
                            // title "Spider Man" against a stream word "spiderman". Both sides are
                            // already lowercase, so case-sensitive matching suffices.
                            val joinedStream = streamWords.joinToString("")
                            if (!joinedStream.contains(reqWords.joinToString(""), ignoreCase = false) &&
                                (mainWords.size < 2 || !joinedStream.contains(mainWords.joinToString(""), ignoreCase = false))
                            ) return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs of separators become runs of spaces, which the \s+ split in isMismatchedRelease
     * absorbs.
     */
    fun normalizeTitle(s: String): String =
        s.replace(Regex("[._\\-]"), " ").trim().lowercase(Locale.ROOT)

    fun tokenizeWords(s: String): List<String> {
        // Kotlin's lowercase() uses the invariant locale. Words are runs of letters, digits and
        // apostrophes, so other punctuation splits them.
        return WORD_PATTERN.findAll(s.lowercase()).map { it.value }.toList()
    }

    fun containsSublist(haystack: List<*>, needle: List<*>): Boolean {
        // An empty needle is never found, so an empty word list cannot count as a match.
        if (needle.isEmpty()) return false
        // When the needle is longer than the haystack there are no windows, and the result is
        // false.
        val windows = haystack.windowed(size = needle.size, step = 1)
        for (window in windows) {
            if (window == needle) {
                return true
            }
        }
        return false
    }

    /**
     * The lazy title group stops at the first marker, and (?!\d) keeps a longer digit run from
     * matching in truncated form.
     */
    val SERIES_EPISODE_PATTERN = Regex(
        """(?i)^(?<title>.*?)[._\s-]*""" +
            """(?:S(?<s1>\d{1,2})E(?<e1>\d{1,3})|(?<s2>\d{1,2})x(?<e2>\d{1,3}))(?!\d)"""
    )
    /**
     * This matches 1900–2049 but skips digits next to 'x' or followed by 'p', so the numbers in
     * "1920x1080" are not read as years.
     */
    val YEAR_IN_TEXT          = Regex("""(?<![\dx])(19\d\d|20[0-4]\d)(?![\dxp])""")
    /**
     * This matches 1950–2049 between non-digits.
     */
    val YEAR_PATTERN          = Regex("(?<!\\d)(19[5-9]\\d|20[0-4]\\d)(?!\\d)")
    /**
     * Anchored, so a whole token must equal a tag; this ends the episode-title tail.
     */
    val RELEASE_TAG_PATTERN = Regex("(?i)^(\\d{3,4}p|4k|uhd|web|webrip|web-?dl|webdl|hdtv|hdrip|dvdrip|bluray|blu-?ray|bdrip|brrip|remux|x26[45]|h\\.?26[45]|hevc|avc|av1|hdr|hdr10|dv|dovi|sdr|amzn|nf|dsnp|atvp|hmax|max|hulu|pcok|proper|repack|internal|multi|dual|10bit|8bit|aac|ac3|eac3|ddp\\d?|dd\\d?|truehd|dts|atmos|ita|eng|french|german|spanish|lat|rus?)$")
    val SOURCE_QUALITY_TAGS =
        Regex("(?i)(?<![a-z])(blu-?ray|bdrip|brrip|bdremux|remux)(?![a-z])")
    private const val WORD_EXTRACT_PATTERN: String = """[\p{L}\p{N}']+"""

    val SEASON_EPISODE_MARKER = Regex("(?i)(?:S\\d{1,2}E\\d{1,3}|\\d{1,2}x\\d{1,3})(?!\\d)")
    val WORD_PATTERN           = Regex(WORD_EXTRACT_PATTERN)
}
