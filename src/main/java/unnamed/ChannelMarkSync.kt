/*
 * Keeps per-profile lists of favorite and recently watched channels in SharedPreferences,
 * publishes the active profile's lists as StateFlows, and reconciles them with the Supabase table
 * live_channel_marks. Entries whose key passes isPortable() stay on the device and are never
 * uploaded; the other entries are mirrored to the server through upsertMarks and deleteMarks.
 * syncMutex guards every read-modify-write of the stored lists and the flows, while network calls
 * mostly run outside it. syncMarks is the main entry point: it first moves matching rows off the
 * server, then merges server rows with local state and pushes back local-only changes.
 */
package unnamed

import android.content.Context
import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * Stored keys are "fav:<profile>", "rec:<profile>", "pdel:<profile>", "pending:<profile>",
 * "synced:<profile>" and "private_moved:<user>", each holding JSON or a flag for that profile or
 * user.
 */
class ChannelMarkSync(context: Context, internal val config: AppPreferences, private val supabaseClient: SupabaseClient, private val authSession: AuthRepository2) {
    /**
     * Written only under syncMutex by the profile collector in init, but read without the lock.
     * Background code therefore re-checks it after taking the lock.
     */
    @Volatile internal var currentUserId: String? = null
    private val prefs = context.getSharedPreferences("live_channel_marks", Context.MODE_PRIVATE)
    /**
     * SupervisorJob keeps one failed launch from cancelling the profile collector or later
     * recordWatched calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val syncMutex = Mutex()
    internal val writeMutex = Mutex()
    private val json = Json { ignoreUnknownKeys = true }
    private val listSerializer = ListSerializer(Channel.serializer())
    internal val favoritesFlow = MutableStateFlow<List<Channel>>(emptyList())
    val favorites: StateFlow<List<Channel>> = favoritesFlow.asStateFlow()
    private val recentsFlow = MutableStateFlow<List<Channel>>(emptyList())
    val recents: StateFlow<List<Channel>> = recentsFlow.asStateFlow()
    /**
     * Once handleError clears this flag, it stays false for the life of the instance. Every server
     * call then returns early, so marks remain local only.
     */
    @Volatile private var tableAvailable = true
    /**
     * Holds the last syncMarks start time per profile in epoch ms and enforces the 60-second
     * throttle.
     */
    private val lastRefreshTimes = ConcurrentHashMap<String, Long>()
    private val mapJson = MapSerializer(String.serializer(), Long.serializer())
    /**
     * The extra buffer lets tryEmit succeed without suspending. movePrivateMarks uses it to ask
     * for another sync through syncRequests.
     */
    internal val syncScheduler = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val syncRequests: SharedFlow<Unit> = syncScheduler

    init {
        // On each profile switch, both flows are reloaded from storage under the lock, so a
        // concurrent sync cannot publish data for the old profile after the switch.
        scope.launch {
            config.activeProfileIdFlow.collect { profileId ->
                syncMutex.withLock {
                    currentUserId = profileId
                    favoritesFlow.value = readMarks(profileId, "fav")
                    recentsFlow.value = readMarks(profileId, "rec")
                }
            }
        }
    }

    /** Merges a local snapshot (device-only marks per profile) into the stored marks. */
    suspend fun syncAll(marks: Map<String, ChannelMarks>) {
        syncMutex.withLock {
            for ((userId, snapshot) in marks) {
                val localFavorites = readMarks(userId, "fav").filter { !it.key.isPortable() }
                val snapshotFavorites = snapshot.favorites.filter { it.key.isPortable() }
                // Snapshot entries come first, so distinctBy keeps the snapshot's version when a
                // key appears in both lists.
                val favorites = (snapshotFavorites + localFavorites).distinctBy { it.key }
                val localRecents = readMarks(userId, "rec").filter { !it.key.isPortable() }
                val snapshotRecents = snapshot.recents.filter { it.key.isPortable() }
                // Sorting newest-first before distinctBy and capped() means the newest copy of a
                // duplicate key survives, and the oldest entries beyond the quota are the ones
                // dropped.
                val savedRecents = (snapshotRecents + localRecents)
                    .sortedByDescending { it.markedAtMs }
                    .distinctBy { it.key }
                    .capped()
                saveMarks(userId, "fav", favorites)
                saveMarks(userId, "rec", savedRecents)
                // The stored deletion map is replaced, not merged, by the snapshot's entries whose
                // keys pass isPortable().
                saveDeletedMap(userId, snapshot.deleted.filterKeys { it.isPortable() })
                if (userId == currentUserId) {
                    favoritesFlow.value = favorites
                    recentsFlow.value = savedRecents
                }
            }
        }
    }

    /**
     * If the error message contains any of the listed markers, the table is treated as missing for
     * good. Any other failure is only logged by exception class.
     */
    private fun handleError(error: Throwable) {
        val message = error.message.orEmpty()
        if (message.contains("PGRST205") || message.contains("42P01") || message.contains("does not exist") || message.contains("Could not find the table") || message.contains("404")) {
            tableAvailable = false
            Log.i("LiveMarks", LogRedactor.redact("live_channel_marks table not available: Favorites/Recents stay on this device"))
            return
        }
        Log.w("LiveMarks", LogRedactor.redact("live_channel_marks call failed: " + error.javaClass.simpleName))
    }

    /**
     * Recovers profile ids from the fav, rec and pdel key prefixes. For example, "rec:42" yields
     * "42", while pending, synced and private_moved keys are ignored.
     */
    private fun storedProfileIds(): Set<String> {
        return prefs.all.keys.mapNotNull { key ->
            val prefix = listOf("fav", "rec", "pdel").firstOrNull { key.startsWith("$it:") }
            if (prefix != null) key.substringAfter(':') else null
        }.toSet()
    }

    /** Device-only (portable) marks once stored on the server are merged into local storage and then removed from the server. */
    private suspend fun movePrivateMarks() {
        val userId = authSession.currentUserId()
        // The private_moved flag limits this move to one successful run per signed-in user.
        if (userId == null || !tableAvailable || prefs.getBoolean("private_moved:$userId", false)) return
        val result = runCatching {
            supabaseClient.from("live_channel_marks").select {
                filter {
                    filter("user_id", FilterOperator.EQ, userId)
                    filter("channel_key", FilterOperator.LIKE, "iptv:%")
                }
            }.decodeList<RemoteMark>()
        }
        result.exceptionOrNull()?.let { handleError(it) }
        // A failed select returns before the flag is set, so the move is retried on a later sync.
        val rows = result.getOrNull() ?: return
        if (rows.isNotEmpty()) {
            syncMutex.withLock {
                rows.groupBy { it.profileId }.forEach { (profileId, items) ->
                    val deletedAt = readDeletedMap(profileId)
                    val localFavorites = readMarks(profileId, "fav")
                    val remoteFavorites = items.filter { it.kind == "favorite" }.map { it.toLocalMark() }
                    // A server favorite is restored only when no local favorite has its key and it
                    // was marked after any recorded deletion. For example, if the deletion is at
                    // 5000 ms and the mark at 4000 ms, the favorite is skipped. Rows with no
                    // parsable time get 0, so they lose to any positive deletion time.
                    val favorites = (remoteFavorites.filter { remote ->
                        localFavorites.none { it.key == remote.key } && (deletedAt[remote.key] ?: Long.MIN_VALUE) < remote.markedAtMs
                    } + localFavorites).distinctBy { it.key }
                    val localRecents = readMarks(profileId, "rec")
                    val remoteRecents = items.filter { it.kind == "recent" }.map { it.toLocalMark() }
                    val savedRecents = (remoteRecents + localRecents)
                        .sortedByDescending { it.markedAtMs }
                        .distinctBy { it.key }
                        .capped()
                    saveMarks(profileId, "fav", favorites)
                    saveMarks(profileId, "rec", savedRecents)
                    if (profileId == currentUserId) {
                        favoritesFlow.value = favorites
                        recentsFlow.value = savedRecents
                    }
                }
            }
            // The server rows are deleted only after they have been merged and saved locally, so
            // no mark is lost if the delete fails.
            val deleted = runCatching {
                supabaseClient.from("live_channel_marks").delete {
                    filter {
                        filter("user_id", FilterOperator.EQ, userId)
                        filter("channel_key", FilterOperator.LIKE, "iptv:%")
                    }
                }
            }
            deleted.exceptionOrNull()?.let { handleError(it) }
            // If the delete fails, the flag is not set and a later sync repeats the move; the
            // merge is idempotent because of distinctBy.
            if (deleted.isFailure) return
            syncScheduler.tryEmit(Unit)
        }
        // The flag is also set when the select returned no rows, which stops a pointless query on
        // every later sync.
        prefs.edit().putBoolean("private_moved:$userId", true).apply()
        Log.i("LiveMarks", LogRedactor.redact("private marks moved off the server (" + rows.size + ")"))
    }

    internal fun pendingOps(profileId: String): Map<String, String> {
        val entries = prefs.getStringSet("pending:$profileId", emptySet()) ?: emptySet()
        // Each entry is stored as "op|channelKey".
        return entries.mapNotNull { entry ->
            val separator = entry.indexOf('|')
            // Entries are "op|key" and are split at the first '|'. A missing separator or an empty
            // op (index 0) drops the entry. The map is keyed by channel key, so each channel has
            // at most one pending op.
            if (separator <= 0) null else entry.substring(separator + 1) to entry.substring(0, separator)
        }.toMap()
    }

    /**
     * Counterpart of syncAll: it gathers only portable entries and drops profiles whose three
     * collections are all empty.
     */
    suspend fun buildLocalSnapshot(): Map<String, ChannelMarks> {
        return syncMutex.withLock {
            storedProfileIds().associateWith { userId ->
                ChannelMarks(
                    readMarks(userId, "fav").filter { it.key.isPortable() },
                    readDeletedMap(userId),
                    readMarks(userId, "rec").filter { it.key.isPortable() },
                )
            }.filterValues { it.favorites.isNotEmpty() || it.deleted.isNotEmpty() || it.recents.isNotEmpty() }
        }
    }

    internal fun readMarks(profileId: String?, kind: String): List<Channel> {
        if (profileId == null) return emptyList()
        val raw = prefs.getString("$kind:$profileId", null) ?: return emptyList()
        // Unreadable JSON yields an empty list instead of an exception, and the next saveMarks
        // overwrites it.
        return runCatching { json.decodeFromString(listSerializer, raw) }.getOrDefault(emptyList())
    }

    internal fun readDeletedMap(profileId: String): Map<String, Long> {
        val raw = prefs.getString("pdel:$profileId", null) ?: return emptyMap()
        return runCatching { json.decodeFromString(mapJson, raw) }.getOrDefault(emptyMap())
    }

    fun recordWatched(channel: LiveChannel) {
        scope.launch {
            val profileId = currentUserId ?: return@launch
            val mark = Channel(channel.key, channel.title, channel.logoUrl, System.currentTimeMillis())
            syncMutex.withLock {
                val savedRecents = (listOf(mark) + readMarks(profileId, "rec")).distinctBy { it.key }.capped()
                saveMarks(profileId, "rec", savedRecents)
                if (currentUserId == profileId) recentsFlow.value = savedRecents
            }
            // The upload runs outside the lock. upsertMarks returns false without a network call
            // when the key is portable.
            upsertMarks(profileId, "recent", listOf(mark))
        }
    }

    internal suspend fun deleteMarks(profileId: String, kind: String, keys: List<String>): Boolean {
        val remoteKeys = keys.filter { !it.isPortable() }
        // Returns false when there is nothing to send, so callers keep their pending ops.
        if (!tableAvailable || authSession.currentUserId() == null || remoteKeys.isEmpty()) return false
        val result = runCatching {
            supabaseClient.from("live_channel_marks").delete {
                filter {
                    filter("profile_id", FilterOperator.EQ, profileId)
                    filter("kind", FilterOperator.EQ, kind)
                    filter("channel_key", FilterOperator.IN, remoteKeys)
                }
            }
        }
        result.exceptionOrNull()?.let { handleError(it) }
        return result.isSuccess
    }

    /**
     * Returns true only when the upsert request succeeded. Callers use this result to decide
     * whether to clear pending ops.
     */
    internal suspend fun upsertMarks(profileId: String, kind: String, entries: List<Channel>): Boolean {
        val remoteEntries = entries.filter { !it.key.isPortable() }
        if (!tableAvailable || authSession.currentUserId() == null || remoteEntries.isEmpty()) return false
        val result = runCatching {
            val rows = remoteEntries.map { entry ->
                val logoUrl = entry.logoUrl
                // Only short https logo URLs are sent to the server.
                val safeLogoUrl = if (logoUrl != null && logoUrl.startsWith("https://") && logoUrl.length <= 2000) logoUrl else null
                // Titles are cut to 200 characters. The timestamp is not sent, so markedAtMs on
                // the device is not uploaded.
                RemoteMark(profileId, kind, entry.key, entry.title.take(200), safeLogoUrl)
            }
            supabaseClient.from("live_channel_marks").upsert(rows) {
                // On a conflict with an existing row that has the same profile, kind and channel
                // key, that row is updated instead of a duplicate being inserted.
                onConflict = "profile_id,kind,channel_key"
            }
        }
        result.exceptionOrNull()?.let { handleError(it) }
        return result.isSuccess
    }

    /**
     * In the shown code, callers run this under syncMutex, because reading, changing and rewriting
     * the whole set is not atomic.
     */
    internal fun setPendingOp(profileId: String, key: String, op: String?) {
        val ops = LinkedHashMap(pendingOps(profileId))
        if (op == null) ops.remove(key) else ops[key] = op
        prefs.edit().putStringSet("pending:$profileId", ops.map { "${it.value}|${it.key}" }.toSet()).apply()
    }

    /** Reconciles the current profile's favorites and recents with the server, at most once a minute per profile. */
    suspend fun syncMarks() {
        // Falls back to the flow's first value when init has not yet recorded a profile.
        val userId = currentUserId ?: config.activeProfileIdFlow.first()
        if (userId == null || !tableAvailable || authSession.currentUserId() == null) return
        val now = System.currentTimeMillis()
        val last = lastRefreshTimes[userId]
        // Example: a last start at 100000 and now at 150000 give 50000, which is under 60000, so
        // the call returns. The time is recorded before any network call, so overlapping calls do
        // not both proceed.
        if (last != null && now - last < 60_000L) return
        lastRefreshTimes[userId] = now
        movePrivateMarks()

        val result = runCatching {
            supabaseClient.from("live_channel_marks").select {
                filter { eq("profile_id", userId) }
            }.decodeList<RemoteMark>()
        }
        result.exceptionOrNull()?.let {
            handleError(it)
            // Clearing the time after a failed select lets the next call retry at once instead of
            // waiting a minute.
            lastRefreshTimes.remove(userId)
        }
        val rows = result.getOrNull()?.filter { !it.key.isPortable() } ?: return

        val favoriteUploads = ArrayList<Channel>()
        val favoriteDeletes = ArrayList<String>()
        var recentUploads: List<Channel> = emptyList()
        syncMutex.withLock {
            // Drops the result if the active profile changed while the select was running.
            if (currentUserId != userId) return
            val remoteFavorites = rows.filter { it.kind == "favorite" }.map { it.toLocalMark() }.sortedByDescending { it.markedAtMs }
            val remoteRecents = rows.filter { it.kind == "recent" }.map { it.toLocalMark() }
            val portableFavorites = favoritesFlow.value.filter { it.key.isPortable() }
            val sharedFavorites = favoritesFlow.value.filter { !it.key.isPortable() }
            val ops = pendingOps(userId).filterKeys { !it.isPortable() }
            // After the first sync, the server decides the list. A local shared favorite missing
            // from the server is kept only if it has a pending "add"; otherwise it is treated as
            // removed elsewhere and dropped. Server favorites with a pending "del" are hidden
            // until the delete goes through.
            val serverFavorites = if (prefs.getBoolean("synced:$userId", false)) {
                val added = sharedFavorites.filter { local ->
                    ops[local.key] == "add" && remoteFavorites.none { it.key == local.key }
                }
                favoriteDeletes.addAll(ops.filterValues { it == "del" }.keys)
                favoriteUploads.addAll(added)
                added + remoteFavorites.filter { ops[it.key] != "del" }
            } else {
                // First sync of this profile: every local favorite missing on the server gets uploaded.
                val localOnly = sharedFavorites.filter { local -> remoteFavorites.none { it.key == local.key } }
                favoriteUploads.addAll(localOnly)
                localOnly + remoteFavorites
            }
            // Portable favorites come first and are never touched by server data.
            val favorites = (portableFavorites + serverFavorites).distinctBy { it.key }
            val savedRecents = (recentsFlow.value + remoteRecents)
                .sortedByDescending { it.markedAtMs }
                .distinctBy { it.key }
                .capped()
            // Only shared recents that the server lacks are uploaded; an existing server recent is
            // not refreshed here.
            recentUploads = savedRecents.filter { local ->
                !local.key.isPortable() && remoteRecents.none { it.key == local.key }
            }
            favoritesFlow.value = favorites
            recentsFlow.value = savedRecents
            saveMarks(userId, "fav", favorites)
            saveMarks(userId, "rec", savedRecents)
            prefs.edit().putBoolean("synced:$userId", true).apply()
        }
        // Pending ops are cleared only after a successful server call, so failed uploads and
        // deletes are tried again on the next sync.
        if (favoriteUploads.isNotEmpty() && upsertMarks(userId, "favorite", favoriteUploads)) {
            syncMutex.withLock {
                for (entry in favoriteUploads) setPendingOp(userId, entry.key, null)
            }
        }
        if (favoriteDeletes.isNotEmpty() && deleteMarks(userId, "favorite", favoriteDeletes)) {
            syncMutex.withLock {
                for (key in favoriteDeletes) setPendingOp(userId, key, null)
            }
        }
        // Recent uploads have no pending ops, so a failed upload is simply picked up again by the
        // next sync's comparison.
        if (recentUploads.isEmpty()) return
        upsertMarks(userId, "recent", recentUploads)
    }

    internal fun saveMarks(profileId: String, kind: String, entries: List<Channel>) {
        prefs.edit().putString("$kind:$profileId", json.encodeToString(listSerializer, entries)).apply()
    }

    internal fun saveDeletedMap(profileId: String, entries: Map<String, Long>) {
        prefs.edit().putString("pdel:$profileId", json.encodeToString(mapJson, entries)).apply()
    }

    companion object {
        private fun RemoteMark.toLocalMark(): Channel = Channel(
            key,
            title,
            url,
            updatedAt?.let {
                runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull()
            } ?: 0L,
        )

        /** Keeps at most 20 recents per source; "yt", "app" and "addon" share one quota. */
        private fun List<Channel>.capped(): List<Channel> {
            // Relies on the list being ordered newest-first so the newest entries fill each quota.
            // For example, 25 "yt" and 5 "app" recents compete for one 20-entry quota, and only
            // the first 20 of those 30 are kept.
            val counts = HashMap<String, Int>()
            val result = ArrayList<Channel>()
            for (entry in this) {
                // A key without ':' is its own group, because substringBefore returns the whole
                // key.
                val group = when (entry.key.substringBefore(':')) {
                    "yt", "app", "addon" -> "free"
                    else -> entry.key.substringBefore(':')
                }
                val count = counts.getOrDefault(group, 0)
                if (count < 20) {
                    counts[group] = count + 1
                    result.add(entry)
                }
            }
            return result
        }
    }
}
