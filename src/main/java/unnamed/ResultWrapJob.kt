package unnamed

import kotlin.reflect.typeOf

class ResultWrapJob(
    val source: Any?,
    val key: Any?,
    val callback: Any?,
    val kind: Byte
) {
    suspend fun invoke(): Any? {
        // Kind 0 delegates to TaskSource, and any other value loads watch profiles.
        return when (kind.toInt()) {
            0 -> (source as TaskSource).execute(key as TaskInput, callback as suspend (Any?) -> Any?)
            else -> {
                val repo = source as WatchProfileRepository
                val userId = key as String
                // Failures are caught, stored on state.error, and the call returns null; on
                // success state.error is left untouched.
                val result = runCatching {
                    val query = TableAccess.from(repo.client, "watch_profiles")
                    val api = query.api
                    val request = RequestBuilder(query.schema, api.config.propertyConversion)
                    val params = request.params
                    val filter = ColumnFilter("user_id", FilterOperator.EQ, userId)
                    val existing = MapSupport.asMap(params)["user_id"] as List<String>?
                    params["user_id"] = listOf("eq." + FilterFormat.render(filter)) + (existing ?: emptyList())
                    // Ascending created_at returns the oldest profiles first.
                    Ordering.order(request, "created_at", Direction.ASCENDING)
                    request.select("*")
                    val response = RequestExecutor.execute(api, query.tableName, request)
                    val serializer = response.client.serializer
                    val body = response.body
                    ProfileLists.fromRows(
                        serializer.decode(typeOf<List<WatchProfilesObject>>(), body) as List<*>
                    )
                }
                val state = callback as LoadState
                val error = result.exceptionOrNull()
                if (error != null) {
                    state.error = error
                }
                result.getOrNull()
            }
        }
    }
}
