/*
 * Kind 0 passes the key and callback to TaskSource.execute. Any other kind loads the user's
 * watch_profiles rows, oldest created_at first, and converts them through ProfileLists.fromRows.
 * If anything in that load throws, the exception is stored on the LoadState and null is returned.
 */
package unnamed

import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

class ResultWrapJob(
    val source: Any?,
    val key: Any?,
    val callback: Any?,
    val kind: Byte
) {
    suspend fun invoke(): Any? {
        return when (kind.toInt()) {
            0 -> (source as TaskSource).execute(key as TaskInput, callback as suspend (Any?) -> Any?)
            else -> {
                val repo = source as WatchProfileRepository
                val userId = key as String
                val result = runCatching {
                    val response = repo.client.from("watch_profiles").select {
                        filter { eq("user_id", userId) }
                        order("created_at", Order.ASCENDING)
                    }
                    ProfileLists.fromRows(
                        response.decodeList<WatchProfilesObject>()
                    )
                }
                val state = callback as LoadState
                val error = result.exceptionOrNull()
                // On success any earlier error on the state is left as it was.
                if (error != null) {
                    state.error = error
                }
                result.getOrNull()
            }
        }
    }
}
