/*
 * Reads, writes and deletes per-profile link rows in a Supabase table. Each call is wrapped in
 * runCatching, so errors come back as a failed Result rather than being thrown. Every query is
 * limited to the current user id, and a missing id fails the call. On a retryable failure, the
 * write is encoded with OfflineHelper's JSON and handed to SyncQueue. Upserts carry the whole
 * record, and deletes carry only a key.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

/**
 * Keeps one "trakt_links" row per profile for the signed-in user. Upserts and deletes that fail
 * with an error passing OfflineHelper.isRetryable are put on the sync queue, and the caller still
 * receives the failure.
 */
class WatchHistoryDao(
    private val database: SupabaseClient,
    private val auth: AuthRepository2,
    private val syncQueue: SyncQueue,
) {
    /**
     * Because both user and profile are filtered, another user's row with the same profile id is
     * not returned. decodeSingleOrNull yields null when no row matches.
     */
    suspend fun fetchForProfile(profileId: String): Result<ProfileRecord?> {
        return runCatching {
            val userId = auth.currentUserId() ?: throw IllegalStateException("Not authenticated")
            database.from("trakt_links")
                .select {
                    filter {
                        eq("user_id", userId)
                        eq("profile_id", profileId)
                    }
                }
                .decodeSingleOrNull<ProfileRecord>()
        }
    }

    suspend fun upsertForProfile(
        profileId: String,
        clientId: String,
        clientSecret: String,
        accessToken: String,
        refreshToken: String,
        username: String? = null,
        tokenUpdatedAt: String? = null,
    ): Result<Unit> {
        return runCatching {
            // With no signed-in user, this IllegalStateException becomes the failed Result and is
            // also checked by the retry test below.
            val userId = auth.currentUserId() ?: throw IllegalStateException("Not authenticated")
            val record = ProfileRecord(
                userId = userId,
                profileId = profileId,
                clientId = clientId,
                clientSecret = clientSecret,
                accessToken = accessToken,
                refreshToken = refreshToken,
                username = username,
                tokenUpdatedAt = tokenUpdatedAt,
            )

            // The conflict target is profile_id alone, so a second upsert for the same profile
            // replaces the existing row instead of adding one.
            database.from("trakt_links").upsert(listOf(record)) {
                onConflict = "profile_id"
            }
        }
            // Queue the upsert for a later sync when the error allows it.
            .onFailure { error ->
                if (OfflineHelper.isRetryable(error)) {
                    // The record is rebuilt from the same arguments because the one inside
                    // runCatching is out of scope here. If no user is signed in by now, nothing is
                    // queued.
                    val userId = auth.currentUserId()
                    if (userId != null) {
                        val record = ProfileRecord(
                            userId = userId,
                            profileId = profileId,
                            clientId = clientId,
                            clientSecret = clientSecret,
                            accessToken = accessToken,
                            refreshToken = refreshToken,
                            username = username,
                            tokenUpdatedAt = tokenUpdatedAt,
                        )
                        // The full record is the third argument and the fourth is null. The delete
                        // path does the opposite, passing an empty third argument and a serialized
                        // key as the fourth.
                        syncQueue.enqueue(
                            "upsert",
                            "trakt_links",
                            OfflineHelper.json().encodeToString(record),
                            null
                        )
                    }
                }
            }
            .map { }
    }

    suspend fun deleteForProfile(profileId: String): Result<Unit> {
        return runCatching {
            // The delete matches on both user and profile, so it removes only the signed-in user's
            // row for that profile.
            val userId = auth.currentUserId() ?: throw IllegalStateException("Not authenticated")
            database.from("trakt_links")
                .delete {
                    filter {
                        eq("user_id", userId)
                        eq("profile_id", profileId)
                    }
                }
        }
            // Queue the delete for a later sync when the error allows it.
            .onFailure { error ->
                if (OfflineHelper.isRetryable(error)) {
                    // The queued delete stores no user id, only a key built from the profile id.
                    syncQueue.enqueue(
                        "delete",
                        "trakt_links",
                        "",
                        OfflineHelper.json().encodeToString(TraktLinkDeleteKey(profileId))
                    )
                }
            }
            .map { }
    }
}

