/*
 * Keeps a profile's watched movies and episodes in the "trakt_watched" table through the Supabase
 * Postgrest client, with a per-show episode cache kept in the ChangeWriter field. Each
 * single-episode, season or movie write deletes the matching rows before inserting fresh ones with
 * one play, and then invalidates the cache entry "profileId|imdbId" whether or not the write
 * succeeded. Readers page through rows ordered by id, and fetchEpisodeKeys serves episode lists
 * through the cache. deleteWatchedMovies uses those reads and buildKey to find which incoming
 * records are not yet stored, and inserts only those.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order

/**
 * Every query targets the "trakt_watched" table and is scoped by profile_id; the writes carry
 * user_id on the rows but only use it to check that there is a signed-in session.
 */
class TraktWatchedRepository(
    val storage: SupabaseClient
) {

    /**
     * Keyed by profileId + "|" + imdbId, the same string every write passes to invalidate, so a
     * write to one show never touches another show's entry.
     */
    val cache = ChangeWriter()

    suspend fun addWatchedEpisode(
        userId: String,
        profileId: String,
        imdbId: String,
        season: Int,
        episode: Int,
        watchedAt: String
    ): Result<Unit> {
        // Failures are caught into the returned Result; the cache invalidation below still runs
        // after a failure.
        val result = runCatching<Unit> {
            val currentUser = storage.auth.currentUserOrNull()
            // With no session this becomes a failed Result and neither the delete nor the insert
            // is sent; the row's user_id comes from the session, not from the userId argument.
            val currentUserId = currentUser?.id ?: throw IllegalStateException("currentUserOrNull=null for userId=$userId imdbId=$imdbId s=$season e=$episode")

            // Remove any existing row for this episode before inserting the new one.
            storage.from("trakt_watched").delete { filter {
            eq("profile_id", profileId)
            eq("imdb_id", imdbId)
            eq("content_type", "episode")
            eq("season", season)
            eq("episode", episode)
            } }
            val rows = listOf(
                RemoteTraktWatched(
                    userId = currentUserId,
                    profileId = profileId,
                    imdbId = imdbId,
                    contentType = "episode",
                    season = season,
                    episode = episode,
                    lastWatchedAt = watchedAt,
                    plays = 1
                )
            )
            // The rows are encoded with the client's own serializer, then parsed back into a
            // JsonArray so their keys can be read for the columns parameter.
            // Send the union of all row keys as the "columns" parameter.
            // For example, rows with keys {a,b} and {a,c} give "a,b,c". Rows that lack a listed
            // column then get its default instead of the request failing on mismatched keys.
            // An empty body yields no keys, so the parameter is left out.
            storage.from("trakt_watched").insert(rows)
        }
        // Runs after runCatching, so a partial failure (delete done, insert failed) still drops
        // the cached episode list.
        cache.invalidate(profileId + "|" + imdbId)
        return result
    }

    suspend fun addWatchedEpisodes(
        userId: String,
        profileId: String,
        imdbId: String,
        season: Int,
        episodes: List<Int>,
        watchedAt: String
    ): Result<Unit> {
        val result = runCatching<Unit> {
            // Unlike addWatchedEpisode, a missing session returns a successful Result without
            // touching the table.
            if (storage.auth.currentUserOrNull()?.id == null) return@runCatching

            // Remove the existing rows of this season before inserting the new ones.
            storage.from("trakt_watched").delete { filter {
            // The filter has no episode column, so the whole season is cleared; episodes of that
            // season that are not in the list end up unwatched.
            eq("profile_id", profileId)
            eq("imdb_id", imdbId)
            eq("content_type", "episode")
            eq("season", season)
            } }

            // These rows take user_id from the userId argument rather than from the session.
            val records = episodes.map { episode ->
                RemoteTraktWatched(
                    userId = userId,
                    profileId = profileId,
                    imdbId = imdbId,
                    contentType = "episode",
                    season = season,
                    episode = episode,
                    lastWatchedAt = watchedAt,
                    plays = 1
                )
            }

            // An empty list therefore only clears the season.
            if (records.isNotEmpty()) {
                // Send the union of all row keys as the "columns" parameter.
                storage.from("trakt_watched").insert(records)
            }
        }
        cache.invalidate(profileId + "|" + imdbId)
        return result
    }

    suspend fun addWatchedMovie(
        userId: String,
        profileId: String,
        imdbId: String,
        watchedAt: String
    ): Result<Unit> {
        val result = runCatching<Unit> {
            val currentUser = storage.auth.currentUserOrNull()
            // A missing session fails the Result before any delete, as in addWatchedEpisode.
            val currentUserId = currentUser?.id ?: throw IllegalStateException("currentUserOrNull=null for userId=$userId imdbId=$imdbId")

            // Remove any existing row for this movie before inserting the new one.
            storage.from("trakt_watched").delete { filter {
            eq("profile_id", profileId)
            eq("imdb_id", imdbId)
            eq("content_type", "movie")
            } }
            val rows = listOf(
                RemoteTraktWatched(
                    userId = currentUserId,
                    profileId = profileId,
                    imdbId = imdbId,
                    contentType = "movie",
                    season = null,
                    episode = null,
                    lastWatchedAt = watchedAt,
                    plays = 1
                )
            )
            // Send the union of all row keys as the "columns" parameter.
            storage.from("trakt_watched").insert(rows)
        }
        cache.invalidate(profileId + "|" + imdbId)
        return result
    }

    suspend fun getWatchedEpisodes(profileId: String, imdbId: String): List<WatchedEpisodeRecord>? {
        // Any error, including a decode failure, turns into null rather than an empty list, so
        // callers can tell a failed read from a show with no episodes.
        return runCatching {
            val columns = arrayOf("season", "episode").joinToString(",")
            val response = storage.from("trakt_watched").select(Columns.raw(columns)) { filter {
            eq("profile_id", profileId)
            eq("imdb_id", imdbId)
            eq("content_type", "episode")
            } }
            response.decodeList<WatchedEpisodeRecord>()
        }.getOrNull()
    }

    /** Fetch a single page for a set of imdb_ids. */
    suspend fun getWatchedPage(
        profileId: String,
        imdbIds: List<String>,
        offset: Long,
        limit: Long
    ): List<WatchedItemRow> {
        // This method has no runCatching, so network and decode errors reach the caller.
        val columns = arrayOf("imdb_id", "content_type", "season", "episode", "last_watched_at").joinToString(",")
        val response = storage.from("trakt_watched").select(Columns.raw(columns)) {
        filter {
        eq("profile_id", profileId)
        isIn("imdb_id", imdbIds)
        }
        order("id", Order.ASCENDING)
        // Range bounds are inclusive: offset 0 with limit 50 asks for rows 0 to 49.
        range(offset, offset + limit - 1L)
        }
        return response.decodeList<WatchedItemRow>()
    }

    suspend fun getWatchedEpisodesByShow(profileId: String): Map<String, List<WatchedEpisodeKey>> {
        val accumulator = mutableMapOf<String, MutableSet<WatchedEpisodeKey>>()
        var offset = 0L
        // Any failure, even on a later page, discards what was already gathered and returns an
        // empty map.
        return runCatching {
            val pageSize = 1_000L
            val safetyCap = 100_000L
            val columns = "imdb_id,season,episode"

            while (true) {
                val response = storage.from("trakt_watched").select(Columns.raw(columns)) {
                filter {
                eq("profile_id", profileId)
                eq("content_type", "episode")
                }
                order("id", Order.ASCENDING)
                range(offset, offset + pageSize - 1L)
                }
                val rows = response.decodeList<WatchedEpisodeRow>()

                for (row in rows) {
                    // Rows without a season or an episode number are skipped, not mapped.
                    val season = row.season ?: continue
                    val episode = row.episode ?: continue
                    // A set per show drops repeated season/episode pairs, for example duplicate
                    // rows for the same episode.
                    accumulator.getOrPut(row.imdbId) { mutableSetOf() }.add(WatchedEpisodeKey(season, episode))
                }
                // A short page means the end of the data; a full page of exactly 1000 leads to one
                // more request that comes back empty.
                if (rows.size < pageSize) break
                offset += pageSize
                // The page at offset 100,000 is still read, so at most 101 pages (101,000 rows)
                // are gathered before stopping.
                if (offset > safetyCap) break
            }

            accumulator.mapValues { it.value.toList() }
        }.getOrElse { emptyMap() }
    }

    suspend fun getWatchedMovies(profileId: String): List<RemoteTraktWatched> {
        val results = mutableListOf<RemoteTraktWatched>()
        val pageSize = 1_000L
        val safetyCap = 100_000L
        var offset = 0L

        return runCatching {
            while (true) {
                // The filter is only on profile_id, so rows of every content type for the profile
                // come back, with all columns.
                val response = storage.from("trakt_watched").select {
                filter { eq("profile_id", profileId) }
                order("id", Order.ASCENDING)
                range(offset, offset + pageSize - 1L)
                }
                val rows = response.decodeList<RemoteTraktWatched>()
                results.addAll(rows)
                if (rows.size < pageSize) break
                offset += pageSize
                if (offset > safetyCap) break
            }

            results
        }.getOrElse { emptyList() }
    }

    suspend fun fetchEpisodeKeys(profileId: String, imdbId: String): List<WatchedEpisodeRecord> {
        // On a cache miss, the loader calls getWatchedEpisodes, whose null on failure sits beside
        // the empty-list default passed here.
        return cache.load(profileId + "|" + imdbId, emptyList()) {
            getWatchedEpisodes(profileId, imdbId)
        }
    }

    /**
     * Returns the number of records inserted, 0 for empty input or no session, and -1 if any step
     * throws.
     */
    suspend fun deleteWatchedMovies(profileId: String, records: List<RemoteTraktWatched>): Int {
        if (records.isEmpty()) return 0

        return runCatching {
            // runCatching is inline, so this return leaves deleteWatchedMovies itself with 0.
            if (storage.auth.currentUserOrNull()?.id == null) return 0

            // Keys of everything already stored for this profile.
            val existingKeys = HashSet<String>()
            val movies = records.filter { it.contentType == "movie" }
            if (movies.isNotEmpty()) {
                // This loop pages through all stored movie ids in blocks of 1000 with no upper
                // cap.
                var offset = 0L
                while (true) {
                    val columns = arrayOf("imdb_id").joinToString(",")
                    val response = storage.from("trakt_watched").select(Columns.raw(columns)) {
                    filter {
                    eq("profile_id", profileId)
                    eq("content_type", "movie")
                    }
                    order("id", Order.ASCENDING)
                    range(offset, offset + 999L)
                    }
                    val rows = response.decodeList<WatchedMovieRow>()
                    for (row in rows) {
                        existingKeys.add(buildKey(row.imdbId, "movie", null, null))
                    }
                    if (rows.size < 1000) break
                    offset += 1000L
                }
            }

            val showIds = records.filter { it.contentType != "movie" }.map { it.imdbId }.distinct()
            for (showId in showIds) {
                // Episode keys come through the cache, one lookup per distinct show id among the
                // non-movie records.
                for (record in fetchEpisodeKeys(profileId, showId)) {
                    // Stored episodes are keyed with the literal "episode", so an incoming record
                    // matches them only if its contentType is also "episode".
                    existingKeys.add(buildKey(showId, "episode", record.season, record.episode))
                }
            }

            // Drop duplicates within the input, then everything already stored.
            val seenKeys = HashSet<String>()
            // HashSet.add returns false for a key it already holds, so only the first record with
            // each key is kept.
            val uniqueRecords = records.filter { seenKeys.add(buildKey(it.imdbId, it.contentType, it.season, it.episode)) }
            val newRecords = uniqueRecords.filter { !existingKeys.contains(buildKey(it.imdbId, it.contentType, it.season, it.episode)) }

            // Insert in batches of 500: 1,203 new records go out as 500, 500 and 203; if a later
            // batch fails, earlier batches stay inserted and the result is -1.
            for (batch in newRecords.chunked(500)) {
                // Send the union of all row keys as the "columns" parameter.
                storage.from("trakt_watched").insert(batch)
            }

            // Clears every cached show, not just the ones touched, because episode rows may have
            // been added for several shows.
            cache.invalidateAll()
            newRecords.size
        }.getOrElse { -1 }
    }

    suspend fun removeWatchedEpisode(
        season: Int,
        episode: Int,
        profileId: String,
        imdbId: String
    ): Result<Unit> {
        val result = runCatching<Unit> {
            val currentUser = storage.auth.currentUserOrNull()
            // No session gives a successful Result with nothing deleted; the cache is still
            // invalidated below.
            if (currentUser?.id == null) return@runCatching
            storage.from("trakt_watched").delete { filter {
            eq("profile_id", profileId)
            eq("imdb_id", imdbId)
            eq("content_type", "episode")
            eq("season", season)
            eq("episode", episode)
            } }
        }
        cache.invalidate(profileId + "|" + imdbId)
        return result
    }

    suspend fun removeWatchedSeason(season: Int, profileId: String, imdbId: String): Result<Unit> {
        val result = runCatching<Unit> {
            val currentUser = storage.auth.currentUserOrNull()
            // Deletes every episode row of the season for this show, leaving other seasons alone.
            if (currentUser?.id == null) return@runCatching
            storage.from("trakt_watched").delete { filter {
            eq("profile_id", profileId)
            eq("imdb_id", imdbId)
            eq("content_type", "episode")
            eq("season", season)
            } }
        }
        cache.invalidate(profileId + "|" + imdbId)
        return result
    }

    fun buildKey(imdbId: String, contentType: String, season: Int?, episode: Int?): String {
        // Missing season or episode becomes -1, so a movie "abc" gives "abc|movie|-1|-1" and
        // episode 5 of season 2 gives "abc|episode|2|5".
        return "$imdbId|$contentType|${season ?: -1}|${episode ?: -1}"
    }

}
