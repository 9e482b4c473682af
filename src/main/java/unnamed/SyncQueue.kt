/*
 * Keeps a stored queue of database writes made while offline and replays them against Supabase
 * tables once a user is signed in. enqueue stores an op through the DispatcherHolder. drainQueue
 * prunes ops older than seven days, fetches the ready ones and replays each through replayOp. It
 * then deletes each op that succeeds, or records a failure and a growing delay before the next
 * try. replayOp picks the request from the op type and table name, decoding payloadJson for writes
 * and rowKeyJson for deletes.
 */
package unnamed

import com.norteren.doevstream.core.database.entity.PendingSyncOpEntity
import com.norteren.doevstream.core.supabase.RemoteDevice
import com.norteren.doevstream.core.supabase.UserProgressRow
import com.norteren.doevstream.core.supabase.WatchProgressDeleteKey
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * All queue storage goes through dispatchers, all remote calls through database, and session
 * supplies the subject that scopes replays and delete filters.
 */
class SyncQueue(
    private val dispatchers: DispatcherHolder,
    private val database: SupabaseClient,
    private val session: AuthRepository2
) {
    /**
     * Kotlin's Mutex is not reentrant, so calling drainQueueLocked from inside a locked drain
     * would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * The opType and tableName pair must match a case in replayOp, such as "upsert" with
     * "my_list". An unmatched pair fails on every drain until pruneStaleOps removes it. Delete ops
     * need a non-null rowKeyJson, or their replay fails the same way.
     */
    suspend fun enqueue(opType: String, tableName: String, payloadJson: String, rowKeyJson: String?) {
        val entity = PendingSyncOpEntity(
            opType = opType,
            tableName = tableName,
            payloadJson = payloadJson,
            rowKeyJson = rowKeyJson
        )
        dispatchers.insert(entity)
        LogRedactor.logWarning(TAG, "enqueued $opType $tableName")
    }

    suspend fun drainQueue() {
        // Checked before pruning, so while signed out nothing is pruned, replayed or charged an
        // attempt.
        val currentSubject = session.getSubject()
        if (currentSubject == null) {
            LogRedactor.logWarning(TAG, "drainQueue: not authenticated, skipping")
            return
        }
        // Pruning runs before the fetch, so ops past the seven-day cutoff are removed rather than
        // replayed.
        pruneStaleOps()
        val now = System.currentTimeMillis()
        val pendingOps = dispatchers.getReady(now)
        if (pendingOps.isEmpty()) {
            LogRedactor.logWarning(TAG, "drainQueue: no pending ops")
            return
        }
        LogRedactor.logWarning(TAG, "drainQueue: ${pendingOps.size} pending ops")
        // Ops are replayed one at a time in the order getReady returns them. A failure does not
        // stop the loop, so later ops still get their turn.
        for (op in pendingOps) {
            val success = replayOp(op)
            if (success) {
                dispatchers.delete(op.id)
                LogRedactor.logWarning(TAG, "replayed op ${op.id} (${op.opType} ${op.tableName})")
            } else {
                // Example: an op with 0 attempts that fails gets attempts 1 and a 2^1 * 1000 =
                // 2000 ms delay. At 9 attempts the delay is 2^10 * 1000 = 1,024,000 ms. From then
                // on the cap keeps it there, even when attempts reaches 15.
                val updatedAttempts = op.attempts + 1
                // Exponential backoff, exponent capped at 10
                val boundedRetryCount = if (updatedAttempts > 10) 10 else updatedAttempts
                val baseDelayMillis = (2.0.pow(boundedRetryCount.toDouble()) * 1000.0).toLong()
                dispatchers.updateAttempts(
                    id = op.id,
                    nextAttemptAt = System.currentTimeMillis() + baseDelayMillis,
                    attempts = updatedAttempts,
                    lastError = op.lastError
                )
                LogRedactor.logWarning(TAG, "replay failed op ${op.id}; attempts=${updatedAttempts}; next in ${baseDelayMillis}ms")
            }
        }
    }

    /**
     * Only drains started through this method wait on the mutex; a direct call to drainQueue runs
     * alongside them.
     */
    suspend fun drainQueueLocked() = mutex.withLock {
        drainQueue()
        Unit
    }

    suspend fun clearQueue() {
        dispatchers.purge()
        LogRedactor.logWarning(TAG, "queue cleared")
    }

    suspend fun pruneStaleOps() {
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, so an op is stale once it is older than seven
        // days.
        val cutoff = System.currentTimeMillis() - (7L * 24 * 60 * 60 * 1000)
        val deleted = dispatchers.deleteStaleOlderThan(cutoff)
        if (deleted > 0) {
            LogRedactor.logWarning(TAG, "pruned $deleted stale ops (older than 7 days)")
        }
    }

    suspend fun replayOp(op: PendingSyncOpEntity): Boolean {
        // The subject is read again for each op because the session can end mid-drain. Returning
        // false then counts as a failure, so the op's attempts grow and its next try is delayed.
        val currentSubject = session.getSubject() ?: return false
        // Example: opType "delete" and tableName "devices" give "delete:devices".
        val compositeType = "${op.opType}:${op.tableName}"
        // Every exception in this block but a cancellation, including a decode error, a null
        // rowKeyJson hitting !!, or an unknown op type, becomes false. The op is then retried with
        // backoff instead of crashing the drain.
        return runCatching {
            when (compositeType) {
                "insert:watch_profiles" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(Profile.serializer(), op.payloadJson)
                    // A primary key conflict means an earlier attempt already inserted the row
                    runCatching {
                        // Any failure other than a primary key conflict is rethrown, so the outer
                        // runCatching turns it into false.
                        val query = database.from("watch_profiles")
                        val allKeys = listOf(decodedPayload)
                        query.insert(allKeys)
                    }.onFailure { e ->
                        if (!OfflineHelper.isPrimaryKeyConflict(e)) throw e
                        LogRedactor.logWarning(
                            TAG,
                            "replay insert:watch_profiles hit PK conflict \u2014 original succeeded, treating as done"
                        )
                    }
                }
                "upsert:my_list" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(MyListDto.serializer(), op.payloadJson)
                    val query = database.from("my_list")
                    val allKeys = listOf(decodedPayload)
                    // onConflict names the unique columns that decide whether an existing row is
                    // updated instead of a new one added. The same holds for the other upserts.
                    query.upsert(allKeys) { onConflict = "profile_id,content_id" }
                }
                "upsert:devices" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(RemoteDevice.serializer(), op.payloadJson)
                    val query = database.from("devices")
                    val allKeys = listOf(decodedPayload)
                    query.upsert(allKeys) { onConflict = "user_id,device_id" }
                }
                "upsert:user_settings" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(PlaybackPreferencesRow.serializer(), op.payloadJson)
                    val query = database.from("user_settings")
                    val allKeys = listOf(decodedPayload)
                    query.upsert(allKeys) { onConflict = "profile_id" }
                }
                "upsert:trakt_links" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(ProfileRecord.serializer(), op.payloadJson)
                    val query = database.from("trakt_links")
                    val allKeys = listOf(decodedPayload)
                    query.upsert(allKeys) { onConflict = "profile_id" }
                }
                "delete:trakt_links" -> {
                    val decodedRowKey = OfflineHelper.json().decodeFromString(TraktLinkDeleteKey.serializer(), op.rowKeyJson!!)
                    val query = database.from("trakt_links")
                    query.delete { filter { val settings = this
                    // Delete filters use the subject read at replay time, not one stored with the
                    // op, so only rows of the signed-in user are matched.
                    settings.eq("user_id", currentSubject)
                    settings.eq("profile_id", decodedRowKey.profileId)
                    } }
                }
                "delete:watch_profiles" -> {
                    val decodedRowKey = OfflineHelper.json().decodeFromString(ProfileDeleteRow.serializer(), op.rowKeyJson!!)
                    val query = database.from("watch_profiles")
                    query.delete { filter { val settings = this
                    settings.eq("id", decodedRowKey.id)
                    settings.eq("user_id", currentSubject)
                    } }
                }
                "upsert:watch_progress" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(UserProgressRow.serializer(), op.payloadJson)
                    upsertWatchProgress(database, decodedPayload)
                }
                "delete:watch_progress" -> {
                    val decodedRowKey = OfflineHelper.json().decodeFromString(WatchProgressDeleteKey.serializer(), op.rowKeyJson!!)
                    val query = database.from("watch_progress")
                    query.delete { filter { val settings = this
                    // Season and episode filters are added only when present. Example: a key with
                    // season 2 and no episode deletes every episode row of that season. With
                    // neither set, only the row whose content_type is "movie" matches.
                    settings.eq("user_id", currentSubject)
                    settings.eq("profile_id", decodedRowKey.profileId)
                    settings.eq("content_id", decodedRowKey.contentId)
                    if (decodedRowKey.season != null) {
                        settings.eq("season", decodedRowKey.season)
                    }
                    if (decodedRowKey.episode != null) {
                        settings.eq("episode", decodedRowKey.episode)
                    }
                    if (decodedRowKey.season == null && decodedRowKey.episode == null) {
                        settings.eq("content_type", "movie")
                    }
                    } }
                }
                "upsert:user_addons" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(AddonState.serializer(), op.payloadJson)
                    val query = database.from("user_addons")
                    val allKeys = listOf(decodedPayload)
                    query.upsert(allKeys) { onConflict = "profile_id,manifest_url" }
                }
                "delete:user_addons" -> {
                    val decodedRowKey = OfflineHelper.json().decodeFromString(AddonDeleteKey.serializer(), op.rowKeyJson!!)
                    val query = database.from("user_addons")
                    query.delete { filter { val settings = this
                    settings.eq("user_id", currentSubject)
                    settings.eq("profile_id", decodedRowKey.profileId)
                    settings.eq("manifest_url", decodedRowKey.manifestUrl)
                    } }
                }
                "update:watch_profiles" -> {
                    val decodedPayload = OfflineHelper.json().decodeFromString(Profile.serializer(), op.payloadJson)
                    val query = database.from("watch_profiles")
                    // Sets these seven columns on the row whose id matches the payload; other
                    // columns keep their values.
                    query.update({ val settings = this
                    settings.set("name", decodedPayload.name)
                    settings.set("avatar_color", decodedPayload.avatarColor)
                    settings.set("avatar_emoji", decodedPayload.avatarEmoji)
                    settings.set("is_kids", decodedPayload.isKids)
                    settings.set("sort_order", decodedPayload.sortOrder)
                    settings.set("avatar_url", decodedPayload.avatarImageUrl)
                    settings.set("language_code", decodedPayload.languageCode)
                    }) { filter { eq("id", decodedPayload.id) } }
                }
                "delete:my_list" -> {
                    val decodedRowKey = OfflineHelper.json().decodeFromString(MyListDeleteKey.serializer(), op.rowKeyJson!!)
                    val query = database.from("my_list")
                    query.delete { filter { val settings = this
                    settings.eq("user_id", currentSubject)
                    settings.eq("profile_id", decodedRowKey.profileId)
                    settings.eq("content_id", decodedRowKey.contentId)
                    } }
                }
                "delete:devices" -> {
                    val decodedRowKey = OfflineHelper.json().decodeFromString(DeviceIdPayload.serializer(), op.rowKeyJson!!)
                    val query = database.from("devices")
                    query.delete { filter { val settings = this
                    settings.eq("user_id", currentSubject)
                    settings.eq("device_id", decodedRowKey.deviceId)
                    } }
                }
                "upsert:profiles" -> {
                    // Despite the "upsert" op type, this branch sends an update of kids_pin_hash
                    // alone. If no row has that id, nothing is written, yet the call still counts
                    // as a success.
                    val decodedPayload = OfflineHelper.json().decodeFromString(RemoteAccountProfile.Companion.serializer(), op.payloadJson)
                    val query = database.from("profiles")
                    // The filter matches only on id, with no user_id condition.
                    query.update({ val settings = this
                    settings.set("kids_pin_hash", decodedPayload.kidsPinHash)
                    }) { filter { eq("id", decodedPayload.id) } }
                }
                else -> throw IllegalStateException("Unknown sync op: ${op.opType}:${op.tableName}")
            }
        }.onFailure { e -> if (e is CancellationException) throw e }.isSuccess
    }

    /**
     * TAG labels every log line this class writes through LogRedactor.
     */
    companion object {
        private const val TAG = "SyncQueue"
    }
}
