/*
 * Reads, inserts and deletes rows of the Supabase table cw_excluded, where each row links a
 * profile_id to a content_id. The repository keeps no state besides the client.
 */
package unnamed

import com.norteren.doevstream.core.supabase.RemoteCwExcluded
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from

class CwExcludedRepository(private val client: SupabaseClient) {

    suspend fun getExcludedList(profileId: String): List<RemoteCwExcluded> {
        return client.from("cw_excluded")
            .select { filter { eq("profile_id", profileId) } }
            .decodeList<RemoteCwExcluded>()
    }

    /**
     * Both filters apply together, so only that profile's row for that content is removed.
     */
    suspend fun deleteExcluded(profileId: String, contentId: String) {
        client.from("cw_excluded").delete {
            filter {
                eq("profile_id", profileId)
                eq("content_id", contentId)
            }
        }
    }

    suspend fun saveExcluded(profileId: String, contentId: String) {
        client.from("cw_excluded").insert(
            listOf(
                mapOf("profile_id" to profileId, "content_id" to contentId)
            )
        )
    }
}
