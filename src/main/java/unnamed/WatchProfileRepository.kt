/*
 * Keeps the signed-in user's watch profiles in a shared state flow, loads them from the
 * watch_profiles table and writes creates, updates, language changes and deletes back to that
 * table. Reads go through the _fetched loader keyed by user id. Each write changes the flow only
 * after its server call succeeds, and every write calls invalidateAll on the loader whatever the
 * outcome. A create, update or delete that fails with an error OfflineHelper deems retryable is
 * handed to the SyncQueue as a serialized operation.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException
import java.util.UUID

class WatchProfileRepository(
    private val client: SupabaseClient,
    private val auth: AuthRepository2,
    private val requester: SyncQueue,
) {
    /**
     * Shared with callers. Every change here assigns a new list rather than mutating the old one,
     * so collectors see each update.
     */
    val profiles = MutableStateFlow<List<Profile>>(emptyList())
    private val _fetched = ChangeWriter(21)

    fun getCachedProfiles(): List<Profile> {
        // With no one signed in this returns an empty list. Otherwise it keeps only the entries
        // whose userId matches the current subject.
        val userId = auth.getSubject() ?: return emptyList()
        return profiles.value.filter { it.userId == userId }
    }

    suspend fun fetchProfiles(): Result<List<Profile>> {
        val userId = auth.getSubject()
            ?: return Result.failure(IllegalStateException("Not authenticated"))
        // This is set inside the loader block so the cause survives after the block ends. It stays
        // null when the loader returns the sentinel without running this call's block, and then an
        // IOException is reported instead.
        var loadError: Throwable? = null
        val list = _fetched.load(userId, _emptyList) {
            try {
                client.from("watch_profiles")
                    .select { filter { eq("user_id", userId) } }
                    .decodeList<Profile>()
            } catch (e: Throwable) {
                loadError = e
                _emptyList
            }
        }
        // This is an identity check, not equality. A query that finds zero rows decodes to a new
        // empty list, which is equal to the sentinel but not the same instance, so it still counts
        // as success and clears profiles.
        if (list === _emptyList) {
            return Result.failure(loadError ?: IOException("Profiles could not be loaded"))
        }
        profiles.value = list
        return Result.success(list)
    }

    suspend fun createProfile(
        name: String,
        avatarColor: String,
        avatarEmoji: String?,
        isKids: Boolean,
        ageRating: Int?,
        avatarImageUrl: String?,
        languageCode: String,
    ): Result<Profile> {
        // The id is generated before the attempt, so a queued retry carries the same id as the row
        // that was tried.
        val profileId = UUID.randomUUID().toString()
        val result: Result<Profile> = runCatching {
            val userId = auth.getSubject()
                ?: throw IllegalStateException("Not authenticated")
            val profile = Profile(
                id = profileId, userId = userId, name = name,
                avatarColor = avatarColor, avatarEmoji = avatarEmoji,
                isKids = isKids, ageRating = ageRating, avatarImageUrl = avatarImageUrl, languageCode = languageCode,
            )
            // select() asks the server to send back the inserted row. If nothing comes back,
            // first() throws and the result becomes a failure.
            client.from("watch_profiles")
                .insert(profile) { select() }
                .decodeList<Profile>()
                .first()
        }
        if (result.isSuccess) {
            profiles.value = profiles.value + result.getOrThrow()
        }
        // Only retryable failures are queued. The row is rebuilt here because the profile built
        // inside runCatching is out of scope.
        if (result.isFailure && OfflineHelper.isRetryable(result.exceptionOrNull()!!)) {
            val userId = auth.getSubject()
            if (userId != null) {
                requester.enqueue(
                    opType = "insert",
                    tableName = "watch_profiles",
                    payloadJson = OfflineHelper.json().encodeToString(
                        Profile.serializer(),
                        Profile(id = profileId, userId = userId, name = name, avatarColor = avatarColor,
                            avatarEmoji = avatarEmoji, isKids = isKids, ageRating = ageRating, avatarImageUrl = avatarImageUrl, languageCode = languageCode),
                    ),
                    rowKeyJson = null,
                )
            }
        }
        // This runs on success and failure alike, marking every earlier load stale.
        _fetched.invalidateAll()
        return result
    }

    suspend fun updateProfile(
        profileId: String,
        name: String,
        avatarColor: String,
        avatarEmoji: String?,
        isKids: Boolean,
        ageRating: Int?,
        avatarImageUrl: String?,
        languageCode: String,
    ): Result<Unit> {
        val result = runCatching {
            client.from("watch_profiles")
                .update({
                    set("name", name)
                    set("avatar_color", avatarColor)
                    set("avatar_emoji", avatarEmoji)
                    set("is_kids", isKids)
                    set("age_rating", ageRating)
                    set("avatar_url", avatarImageUrl)
                    set("language_code", languageCode)
                }) {
                    filter { eq("id", profileId) }
                }
        }
        if (result.isSuccess) {
            // The local copy is patched instead of refetched. Entries with another id keep their
            // existing instance.
            profiles.value = profiles.value.map {
                if (it.id == profileId) it.copy(
                    name = name, avatarColor = avatarColor, avatarEmoji = avatarEmoji,
                    isKids = isKids, ageRating = ageRating, avatarImageUrl = avatarImageUrl, languageCode = languageCode,
                ) else it
            }
        }
        // The queued update sends a full Profile row built from the arguments, with the current
        // subject as userId. Nothing is queued when no one is signed in.
        if (result.isFailure && OfflineHelper.isRetryable(result.exceptionOrNull()!!)) {
            val userId = auth.getSubject()
            if (userId != null) {
                requester.enqueue(
                    opType = "update",
                    tableName = "watch_profiles",
                    payloadJson = OfflineHelper.json().encodeToString(
                        Profile.serializer(),
                        Profile(id = profileId, userId = userId, name = name, avatarColor = avatarColor,
                            avatarEmoji = avatarEmoji, isKids = isKids, ageRating = ageRating, avatarImageUrl = avatarImageUrl, languageCode = languageCode),
                    ),
                    rowKeyJson = null,
                )
            }
        }
        _fetched.invalidateAll()
        // map { } drops the server response, so the caller gets a Result<Unit> carrying the same
        // failure, if any.
        return result.map { }
    }

    suspend fun setLanguageCode(profileId: String, languageCode: String): Result<Unit> {
        // Failures here are returned as they are, with no offline queueing.
        val result: Result<Unit> = runCatching {
            client.from("watch_profiles")
                .update({
                    set("language_code", languageCode)
                }) {
                    filter { eq("id", profileId) }
                }
        }
        if (result.isSuccess) {
            profiles.value = profiles.value.map {
                if (it.id == profileId) it.copy(languageCode = languageCode) else it
            }
        }
        _fetched.invalidateAll()
        return result
    }

    suspend fun deleteProfile(profileId: String): Result<Unit> {
        val result = runCatching {
            val userId = auth.getSubject()
                ?: throw IllegalStateException("Not authenticated")
            client.from("watch_profiles")
                .delete {
                    // Filtering on user_id as well as id means a profileId that belongs to another
                    // user matches no row.
                    filter {
                        eq("id", profileId)
                        eq("user_id", userId)
                    }
                }
        }
        if (result.isSuccess) {
            profiles.value = profiles.value.filter { it.id != profileId }
        }
        if (result.isFailure && OfflineHelper.isRetryable(result.exceptionOrNull()!!)) {
            // A delete needs only the key, so the id goes in rowKeyJson rather than the payload.
            // Unlike create and update, this is queued without checking for a signed-in user.
            requester.enqueue(
                opType = "delete",
                tableName = "watch_profiles",
                payloadJson = "",
                rowKeyJson = OfflineHelper.json().encodeToString(ProfileDeleteRow.serializer(), ProfileDeleteRow(id = profileId)),
            )
        }
        _fetched.invalidateAll()
        return result.map { }
    }

    companion object {
        // Sentinel handed back by the cache when loading the profiles failed.
        private val _emptyList = kotlin.collections.ArrayList<Profile>(emptyList())
    }
}
