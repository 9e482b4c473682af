package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

/**
 * Reads and writes the user_addons rows of the current user. Writes that fail with a retryable
 * error are put on syncQueue, and the failure is still returned.
 */
class AddonRepository2(
    private val client: SupabaseClient,
    private val auth: AuthRepository2,
    private val syncQueue: SyncQueue
) {

    /**
     * Rows are limited to the current user and the given profile. A missing user ID becomes a
     * failed Result here, not a thrown exception.
     */
    suspend fun fetchAddons(profileId: String): Result<List<AddonState>> {
        return runCatching {
            val userId = requireUserId()
            client.from("user_addons").select {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                }
            }.decodeList<AddonState>()
        }
    }

    suspend fun upsertAddon(profileId: String, manifestUrl: String, name: String?, version: String?, enabled: Boolean, sortOrder: Int): Result<Unit> {
        val result = runCatching {
            val userId = requireUserId()
            val rows = listOf(AddonState(userId, manifestUrl, name, version, enabled, sortOrder, profileId = profileId))
            // One row per profile and manifest URL, so a repeated call updates that row.
            // Every key that appears in any row is sent as a column
            // For example, rows with keys {a,b} and {b,c} give "a,b,c".
            client.from("user_addons").upsert(rows) { onConflict = "profile_id,manifest_url" }
        }
        if (result.isFailure) {
            // Cannot be null here because the result is a failure.
            val throwable = result.exceptionOrNull()!!
            // Queue the change for a later sync when the request can be retried
            if (OfflineHelper.isRetryable(throwable)) {
                // Read again rather than through requireUserId, since a missing user may be the
                // failure itself. Without a user, nothing is queued.
                val userId = auth.getSubject()
                if (userId != null) {
                    val payload = OfflineHelper.json().encodeToString(
                        AddonState.serializer(),
                        AddonState(userId, manifestUrl, name, version, enabled, sortOrder, profileId = profileId)
                    )
                    syncQueue.enqueue("upsert", "user_addons", payload, null)
                }
            }
        }
        // Drops the response but keeps any failure.
        return result.map { }
    }

    suspend fun upsertAddons(profileId: String, addons: List<AddonState>): Result<Unit> {
        // An empty list succeeds without checking the user or sending a request.
        if (addons.isEmpty()) {
            return Result.success(Unit)
        }
        val result = runCatching {
            val userId = requireUserId()
            // Every row takes the current user and the given profile. Rows with and without an id
            // go out as at most two separate requests.
            for (partDefault in addons.map { it.copy(userId = userId, profileId = profileId) }.groupBy { it.id == null }.values) {
                // Every key that appears in any row is sent as a column
                client.from("user_addons").upsert(partDefault) { onConflict = "profile_id,manifest_url" }
            }
        }
        if (result.isFailure) {
            val throwable = result.exceptionOrNull()!!
            // Queue each change for a later sync when the request can be retried
            if (OfflineHelper.isRetryable(throwable)) {
                val userId = auth.getSubject()
                if (userId != null) {
                    for (addon in addons) {
                        val addon2 = addon.copy(userId = userId, profileId = profileId)
                        val payload = OfflineHelper.json().encodeToString(
                            AddonState.serializer(),
                            addon2
                        )
                        syncQueue.enqueue("upsert", "user_addons", payload, null)
                    }
                }
            }
        }
        return result.map { }
    }

    suspend fun deleteAddon(profileId: String, manifestUrl: String): Result<Unit> {
        val result = runCatching {
            val userId = requireUserId()
            client.from("user_addons").delete {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                    eq("manifest_url", manifestUrl)
                }
            }
        }
        if (result.isFailure) {
            val throwable = result.exceptionOrNull()!!
            // Queue the deletion for a later sync when the request can be retried
            if (OfflineHelper.isRetryable(throwable)) {
                // Unlike the upserts, this does not check for a user. The payload is empty and the
                // key holds only the profile and URL.
                val payload = OfflineHelper.json().encodeToString(
                    AddonDeleteKey.serializer(),
                    AddonDeleteKey(profileId, manifestUrl)
                )
                syncQueue.enqueue("delete", "user_addons", "", payload)
            }
        }
        return result.map { }
    }

    private fun requireUserId(): String {
        return auth.getSubject() ?: error("Not authenticated")
    }
}
