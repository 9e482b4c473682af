package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

/**
 * Keeps the server copy of a profile's My List ("my_list", one row per profile and content id) for
 * the signed-in user. A write that fails with an error passing shouldQueueForSync is put on the
 * sync queue, and the caller still receives the failure.
 */
class MyListSyncRepository(
    private val client: SupabaseClient,
    private val auth: AuthRepository2,
    private val syncQueue: SyncQueue,
) {
    suspend fun push(
        profileId: String,
        contentId: String,
        contentType: String,
        title: String?,
        posterPath: String?,
    ): Result<Unit> {
        return runCatching {
            val userId = auth.getSubject() ?: throw IllegalStateException("Not authenticated")
            val row = MyListDto(userId, profileId, contentId, contentType, title, posterPath)
            client.from("my_list").upsert(listOf(row)) { onConflict = "profile_id,content_id" }
            Unit
        }.onFailure { error ->
            if (error.shouldQueueForSync()) {
                val userId = auth.getSubject()
                if (userId != null) {
                    val row = MyListDto(userId, profileId, contentId, contentType, title, posterPath)
                    syncQueue.enqueue("upsert", "my_list", syncJson().encodeToString(MyListDto.serializer(), row), null)
                }
            }
        }
    }

    /** The server copy of [profileId]'s My List for the signed-in user. */
    suspend fun fetchMyList(profileId: String): Result<List<MyListDto>> {
        return runCatching {
            val userId = auth.getSubject() ?: throw IllegalStateException("Not authenticated")
            client.from("my_list").select {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                }
            }.decodeList<MyListDto>()
        }
    }

    suspend fun remove(profileId: String, contentId: String): Result<Unit> {
        return runCatching {
            val userId = auth.getSubject() ?: throw IllegalStateException("Not authenticated")
            client.from("my_list").delete {
                filter {
                    eq("user_id", userId)
                    eq("profile_id", profileId)
                    eq("content_id", contentId)
                }
            }
            Unit
        }.onFailure { error ->
            if (error.shouldQueueForSync()) {
                // Deletes carry no record, only the key of the row.
                syncQueue.enqueue("delete", "my_list", "", syncJson().encodeToString(MyListDeleteKey.serializer(), MyListDeleteKey(profileId, contentId)))
            }
        }
    }
}
