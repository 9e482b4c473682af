package unnamed

import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

class TraktWatchedRepository(
    val storage: AppDatabase
) {

    /**
     * Entries are keyed "profileId|imdbId". Each write clears its own key, and the bulk insert
     * clears all.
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
        val result = runCatching<Unit> {
            val currentUser = AuthClients.auth(storage).currentUserOrNull()
            // With no signed-in user this throws, so the Result is a failure. userId only feeds
            // the message; the stored row uses the session user's id.
            val currentUserId = currentUser?.id ?: throw IllegalStateException("currentUserOrNull=null for userId=$userId imdbId=$imdbId s=$season e=$episode")

            // Remove any existing row for this episode before inserting the new one.
            val deleteTable = RpcFactory.table(storage, "trakt_watched")
            val deletePostgrest = deleteTable.postgrest
            val deleteConversion = deletePostgrest.config.propertyConversion
            val deleteRequest = DeleteRequest(deleteTable.tableConfig, deleteConversion)
            val filters = FilterBuilder(deleteConversion, deleteRequest.params)
            filters.add("profile_id", FilterOperator.EQ, profileId)
            filters.add("imdb_id", FilterOperator.EQ, imdbId)
            filters.add("content_type", FilterOperator.EQ, "episode")
            filters.add("season", FilterOperator.EQ, season)
            filters.add("episode", FilterOperator.EQ, episode)
            // The delete and insert are separate requests. If the insert fails, the deleted row
            // stays gone.
            RequestExecutor.execute(deletePostgrest, deleteTable.tableName, deleteRequest)

            val insertTable = RpcFactory.table(storage, "trakt_watched")
            val insertPostgrest = insertTable.postgrest
            val rows = listOf(
                RemoteTraktWatched(
                    userId = currentUserId,
                    profileId = profileId,
                    imdbId = imdbId,
                    contentType = "episode",
                    season = season,
                    episode = episode,
                    watchedAt = watchedAt,
                    plays = 1
                )
            )
            // The rows are encoded with the client's own serializer, then parsed back into a
            // JsonArray so their keys can be read for the columns parameter.
            val encoded = insertPostgrest.serializer.encode(typeOf<List<RemoteTraktWatched>>(), rows)
            val body = Json.decodeFromString(JsonElement.serializer(), encoded).jsonArray
            val insertRequest = InsertRequest(insertTable.tableConfig, insertPostgrest.config.propertyConversion)
            insertRequest.body = body
            // Send the union of all row keys as the "columns" parameter.
            val columns = ArrayList<String>()
            for (element in body) {
                columns.addAll(element.jsonObject.keys)
            }
            // For example, rows with keys {a,b} and {a,c} give "a,b,c". Rows that lack a listed
            // column then get its default instead of the request failing on mismatched keys.
            val distinctColumns = columns.distinct()
            // An empty body yields no keys, so the parameter is left out.
            if (distinctColumns.isNotEmpty()) {
                insertRequest.params["columns"] = listOf(distinctColumns.joinToString(","))
            }
            RequestExecutor.execute(insertPostgrest, insertTable.tableName, insertRequest)
        }
        // This runs outside runCatching, so the cache entry is dropped even when a request failed.
        // The key "profileId|imdbId" matches the one fetchEpisodeKeys reads.
        cache.invalidate(MessageBuilder.concat(profileId, "|", imdbId))
        return result
    }

    suspend fun addWatchedEpisodes(
        userId: String,
        profileId: String,
        imdbId: String,
        season: Int,
        episodes: ArrayList<Int>,
        watchedAt: String
    ): Result<Unit> {
        val result = runCatching<Unit> {
            // Unlike addWatchedEpisode, a missing user ends the block early and returns success
            // with no request sent. The rows below store the userId parameter, not the session id.
            if (AuthClients.auth(storage).currentUserOrNull()?.id == null) return@runCatching

            // Remove the existing rows of this season before inserting the new ones.
            val deleteTable = RpcFactory.table(storage, "trakt_watched")
            val deletePostgrest = deleteTable.postgrest
            val deleteConversion = deletePostgrest.config.propertyConversion
            val deleteRequest = DeleteRequest(deleteTable.tableConfig, deleteConversion)
            val filters = FilterBuilder(deleteConversion, deleteRequest.params)
            filters.add("profile_id", FilterOperator.EQ, profileId)
            filters.add("imdb_id", FilterOperator.EQ, imdbId)
            filters.add("content_type", FilterOperator.EQ, "episode")
            filters.add("season", FilterOperator.EQ, season)
            // The delete covers every episode of the season, so the list below replaces the
            // season's rows. An empty list clears the season.
            RequestExecutor.execute(deletePostgrest, deleteTable.tableName, deleteRequest)

            val records = episodes.map { episode ->
                RemoteTraktWatched(
                    userId = userId,
                    profileId = profileId,
                    imdbId = imdbId,
                    contentType = "episode",
                    season = season,
                    episode = episode,
                    watchedAt = watchedAt,
                    plays = 1
                )
            }

            // With no episodes, only the delete is sent.
            if (records.isNotEmpty()) {
                val insertTable = RpcFactory.table(storage, "trakt_watched")
                val insertPostgrest = insertTable.postgrest
                val encoded = insertPostgrest.serializer.encode(typeOf<List<RemoteTraktWatched>>(), records)
                val body = Json.decodeFromString(JsonElement.serializer(), encoded).jsonArray
                val insertRequest = InsertRequest(insertTable.tableConfig, insertPostgrest.config.propertyConversion)
                insertRequest.body = body
                // Send the union of all row keys as the "columns" parameter.
                val columns = ArrayList<String>()
                for (element in body) {
                    columns.addAll(element.jsonObject.keys)
                }
                val distinctColumns = columns.distinct()
                if (distinctColumns.isNotEmpty()) {
                    insertRequest.params["columns"] = listOf(distinctColumns.joinToString(","))
                }
                RequestExecutor.execute(insertPostgrest, insertTable.tableName, insertRequest)
            }
        }
        cache.invalidate(MessageBuilder.concat(profileId, "|", imdbId))
        return result
    }

    suspend fun addWatchedMovie(
        userId: String,
        profileId: String,
        imdbId: String,
        watchedAt: String
    ): Result<Unit> {
        val result = runCatching<Unit> {
            val currentUser = AuthClients.auth(storage).currentUserOrNull()
            // With no signed-in user this throws, so the Result is a failure. userId only feeds
            // the message.
            val currentUserId = currentUser?.id ?: throw IllegalStateException("currentUserOrNull=null for userId=$userId imdbId=$imdbId")

            // Remove any existing row for this movie before inserting the new one.
            val deleteTable = RpcFactory.table(storage, "trakt_watched")
            val deletePostgrest = deleteTable.postgrest
            val deleteConversion = deletePostgrest.config.propertyConversion
            val deleteRequest = DeleteRequest(deleteTable.tableConfig, deleteConversion)
            val filters = FilterBuilder(deleteConversion, deleteRequest.params)
            filters.add("profile_id", FilterOperator.EQ, profileId)
            filters.add("imdb_id", FilterOperator.EQ, imdbId)
            // A movie has one row per profile and title, so no season or episode filter is needed.
            filters.add("content_type", FilterOperator.EQ, "movie")
            RequestExecutor.execute(deletePostgrest, deleteTable.tableName, deleteRequest)

            val insertTable = RpcFactory.table(storage, "trakt_watched")
            val insertPostgrest = insertTable.postgrest
            val rows = listOf(
                RemoteTraktWatched(
                    userId = currentUserId,
                    profileId = profileId,
                    imdbId = imdbId,
                    contentType = "movie",
                    season = null,
                    episode = null,
                    watchedAt = watchedAt,
                    plays = 1
                )
            )
            val encoded = insertPostgrest.serializer.encode(typeOf<List<RemoteTraktWatched>>(), rows)
            val body = Json.decodeFromString(JsonElement.serializer(), encoded).jsonArray
            val insertRequest = InsertRequest(insertTable.tableConfig, insertPostgrest.config.propertyConversion)
            insertRequest.body = body
            // Send the union of all row keys as the "columns" parameter.
            val columns = ArrayList<String>()
            for (element in body) {
                columns.addAll(element.jsonObject.keys)
            }
            val distinctColumns = columns.distinct()
            if (distinctColumns.isNotEmpty()) {
                insertRequest.params["columns"] = listOf(distinctColumns.joinToString(","))
            }
            RequestExecutor.execute(insertPostgrest, insertTable.tableName, insertRequest)
        }
        cache.invalidate(MessageBuilder.concat(profileId, "|", imdbId))
        return result
    }

    /**
     * Returns null on any failure, and an empty list when nothing is stored.
     */
    suspend fun getWatchedEpisodes(profileId: String, imdbId: String): List<WatchedEpisodeRecord>? {
        return runCatching {
            val table = RpcFactory.table(storage, "trakt_watched")
            val postgrest = table.postgrest
            val columns = arrayOf("season", "episode").joinToString(",")
            val conversion = postgrest.config.propertyConversion
            val request = SelectRequest(table.tableConfig, conversion)
            val filters = FilterBuilder(conversion, request.params)
            filters.add("profile_id", FilterOperator.EQ, profileId)
            filters.add("imdb_id", FilterOperator.EQ, imdbId)
            filters.add("content_type", FilterOperator.EQ, "episode")
            request.select(columns)
            val response = RequestExecutor.execute(postgrest, table.tableName, request)
            response.postgrest.serializer.decode(typeOf<List<WatchedEpisodeRecord>>(), response.data) as List<WatchedEpisodeRecord>
        }.getOrNull()
    }

    /** Fetch a single page for a set of imdb_ids. */
    suspend fun getWatchedPage(
        profileId: String,
        imdbIds: List<String>,
        offset: Long,
        limit: Long
    ): List<WatchedItemRow> {
        val table = RpcFactory.table(storage, "trakt_watched")
        val postgrest = table.postgrest
        val columns = arrayOf("imdb_id", "content_type", "season", "episode", "last_watched_at").joinToString(",")
        val conversion = postgrest.config.propertyConversion
        val request = SelectRequest(table.tableConfig, conversion)
        val filters = FilterBuilder(conversion, request.params)
        filters.add("profile_id", FilterOperator.EQ, profileId)
        filters.add("imdb_id", FilterOperator.IN, imdbIds)
        // Ordering by id keeps pages from overlapping or skipping rows between calls.
        RequestBuilder.order(request, "id", SortOrder.ASCENDING)
        // The range end is inclusive. offset 0 and limit 50 request rows 0..49.
        RequestBuilder.range(request, offset, offset + limit - 1L)
        request.select(columns)
        val response = RequestExecutor.execute(postgrest, table.tableName, request)
        return response.postgrest.serializer.decode(typeOf<List<WatchedItemRow>>(), response.data) as List<WatchedItemRow>
    }

    suspend fun getWatchedEpisodesByShow(profileId: String): Map<String, List<EpisodeKey>> {
        val accumulator = mutableMapOf<String, MutableSet<EpisodeKey>>()
        var offset = 0L
        return runCatching {
            val pageSize = 1_000L
            val safetyCap = 100_000L
            val columns = "imdb_id,season,episode"

            while (true) {
                val table = RpcFactory.table(storage, "trakt_watched")
                val postgrest = table.postgrest
                val conversion = postgrest.config.propertyConversion
                val request = SelectRequest(table.tableConfig, conversion)
                val filters = FilterBuilder(conversion, request.params)
                filters.add("profile_id", FilterOperator.EQ, profileId)
                filters.add("content_type", FilterOperator.EQ, "episode")
                RequestBuilder.range(request, offset, offset + pageSize - 1L)
                request.select(columns)
                val response = RequestExecutor.execute(postgrest, table.tableName, request)
                val rows = response.postgrest.serializer.decode(typeOf<List<WatchedEpisodeRow>>(), response.data) as List<WatchedEpisodeRow>

                for (row in rows) {
                    // Rows with a null season or episode are skipped.
                    val season = row.season ?: continue
                    val episode = row.episode ?: continue
                    accumulator.getOrPut(row.imdbId) { mutableSetOf() }.add(EpisodeKey(season, episode))
                }
                // A short page is the last one. A total that is an exact multiple of 1000 costs
                // one extra empty request.
                if (rows.size < pageSize) break
                offset += pageSize
                // The loop stops once offset passes 100000. The page at 100000 is still read, so
                // at most 101 pages, or 101000 rows.
                if (offset > safetyCap) break
            }

            // The sets collapse duplicate rows and keep first-seen order.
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
                val table = RpcFactory.table(storage, "trakt_watched")
                val postgrest = table.postgrest
                val request = SelectRequest(table.tableConfig, postgrest.config.propertyConversion)
                val params = request.params
                val condition = FilterCondition("profile_id", FilterOperator.EQ, profileId)
                val existing = params["profile_id"] ?: emptyList()
                // The profile_id filter is built by hand and placed ahead of any value already
                // under that key.
                params["profile_id"] = listOf("eq." + FilterValues.format(condition)) + existing
                RequestBuilder.range(request, offset, offset + pageSize - 1L)
                request.select("*")
                val response = RequestExecutor.execute(postgrest, table.tableName, request)
                val rows = response.postgrest.serializer.decode(typeOf<List<RemoteTraktWatched>>(), response.data) as List<RemoteTraktWatched>
                results.addAll(rows)
                if (rows.size < pageSize) break
                offset += pageSize
                // Same cap as in getWatchedEpisodesByShow: at most 101 pages.
                if (offset > safetyCap) break
            }

            results
        }.getOrElse { emptyList() }
    }

    suspend fun fetchEpisodeKeys(profileId: String, imdbId: String): List<WatchedEpisodeRecord> {
        // Reads through the cache under the same key every write for this title invalidates.
        return cache.load(MessageBuilder.concat(profileId, "|", imdbId), emptyList()) {
            getWatchedEpisodes(profileId, imdbId)
        }
    }

    /**
     * Inserts the records not already stored for the profile. Returns the number inserted, 0 for
     * empty input or no signed-in user, and -1 on any failure.
     */
    suspend fun deleteWatchedMovies(profileId: String, records: List<RemoteTraktWatched>): Int {
        if (records.isEmpty()) return 0

        return runCatching {
            // runCatching is inline, so this returns 0 from the whole function, not just the
            // block.
            if (AuthClients.auth(storage).currentUserOrNull()?.id == null) return 0

            // Keys of everything already stored for this profile.
            val existingKeys = HashSet<String>()
            val movies = records.filter { it.contentType == "movie" }
            if (movies.isNotEmpty()) {
                var offset = 0L
                while (true) {
                    val table = RpcFactory.table(storage, "trakt_watched")
                    val postgrest = table.postgrest
                    val columns = arrayOf("imdb_id").joinToString(",")
                    val conversion = postgrest.config.propertyConversion
                    val request = SelectRequest(table.tableConfig, conversion)
                    val filters = FilterBuilder(conversion, request.params)
                    filters.add("profile_id", FilterOperator.EQ, profileId)
                    filters.add("content_type", FilterOperator.EQ, "movie")
                    // Pages of 1000 rows with an inclusive end, so 0..999, then 1000..1999. This
                    // loop has no row cap and stops only on a short page.
                    RequestBuilder.range(request, offset, offset + 999L)
                    request.select(columns)
                    val response = RequestExecutor.execute(postgrest, table.tableName, request)
                    val rows = response.postgrest.serializer.decode(typeOf<List<WatchedMovieRow>>(), response.data) as List<WatchedMovieRow>
                    for (row in rows) {
                        // Stored movies are keyed with null season and episode, so input movie
                        // records match only if theirs are null too.
                        existingKeys.add(buildKey(row.imdbId, "movie", null, null))
                    }
                    if (rows.size < 1000) break
                    offset += 1000L
                }
            }

            val showIds = records.filter { it.contentType != "movie" }.map { it.imdbId }.distinct()
            for (showId in showIds) {
                // These keys come through the cache, so they can be stale if the table changed
                // without invalidation here.
                for (record in fetchEpisodeKeys(profileId, showId)) {
                    // Every non-movie input is checked against keys built as "episode". A record
                    // with any other contentType never matches and is always inserted.
                    existingKeys.add(buildKey(showId, "episode", record.season, record.episode))
                }
            }

            // Drop duplicates within the input, then everything already stored.
            val seenKeys = HashSet<String>()
            // HashSet.add returns false for a key already seen, so the first of each duplicate is
            // kept.
            val uniqueRecords = records.filter { seenKeys.add(buildKey(it.imdbId, it.contentType, it.season, it.episode)) }
            val newRecords = uniqueRecords.filter { !existingKeys.contains(buildKey(it.imdbId, it.contentType, it.season, it.episode)) }

            // Batches of 500 rows. If one fails, earlier batches stay inserted, the result is -1
            // and the cache is not cleared.
            for (batch in newRecords.chunked(500)) {
                val insertTable = RpcFactory.table(storage, "trakt_watched")
                val insertPostgrest = insertTable.postgrest
                val encoded = insertPostgrest.serializer.encode(typeOf<List<RemoteTraktWatched>>(), batch)
                val body = Json.decodeFromString(JsonElement.serializer(), encoded).jsonArray
                val insertRequest = InsertRequest(insertTable.tableConfig, insertPostgrest.config.propertyConversion)
                insertRequest.body = body
                // Send the union of all row keys as the "columns" parameter.
                val columns = ArrayList<String>()
                for (element in body) {
                    columns.addAll(element.jsonObject.keys)
                }
                val distinctColumns = columns.distinct()
                if (distinctColumns.isNotEmpty()) {
                    insertRequest.params["columns"] = listOf(distinctColumns.joinToString(","))
                }
                RequestExecutor.execute(insertPostgrest, insertTable.tableName, insertRequest)
            }

            // Cleared wholesale because many titles may have changed.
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
            val currentUser = AuthClients.auth(storage).currentUserOrNull()
            // With no signed-in user, nothing is deleted and the Result is still success.
            if (currentUser?.id == null) return@runCatching
            val table = RpcFactory.table(storage, "trakt_watched")
            val postgrest = table.postgrest
            val conversion = postgrest.config.propertyConversion
            val request = DeleteRequest(table.tableConfig, conversion)
            val filters = FilterBuilder(conversion, request.params)
            filters.add("profile_id", FilterOperator.EQ, profileId)
            filters.add("imdb_id", FilterOperator.EQ, imdbId)
            filters.add("content_type", FilterOperator.EQ, "episode")
            filters.add("season", FilterOperator.EQ, season)
            filters.add("episode", FilterOperator.EQ, episode)
            RequestExecutor.execute(postgrest, table.tableName, request)
        }
        cache.invalidate(MessageBuilder.concat(profileId, "|", imdbId))
        return result
    }

    suspend fun removeWatchedSeason(season: Int, profileId: String, imdbId: String): Result<Unit> {
        val result = runCatching<Unit> {
            val currentUser = AuthClients.auth(storage).currentUserOrNull()
            // With no signed-in user, nothing is deleted and the Result is still success.
            if (currentUser?.id == null) return@runCatching
            val table = RpcFactory.table(storage, "trakt_watched")
            val postgrest = table.postgrest
            val conversion = postgrest.config.propertyConversion
            val request = DeleteRequest(table.tableConfig, conversion)
            val filters = FilterBuilder(conversion, request.params)
            filters.add("profile_id", FilterOperator.EQ, profileId)
            filters.add("imdb_id", FilterOperator.EQ, imdbId)
            filters.add("content_type", FilterOperator.EQ, "episode")
            filters.add("season", FilterOperator.EQ, season)
            RequestExecutor.execute(postgrest, table.tableName, request)
        }
        cache.invalidate(MessageBuilder.concat(profileId, "|", imdbId))
        return result
    }

    fun buildKey(imdbId: String, contentType: String, season: Int?, episode: Int?): String {
        // Null season or episode becomes -1. For example, ("abc", "movie", null, null) gives
        // "abc|movie|-1|-1" and ("abc", "episode", 2, 5) gives "abc|episode|2|5". A real value of
        // -1 would collide with null.
        return "$imdbId|$contentType|${season ?: -1}|${episode ?: -1}"
    }

}
