/*
 * Fetches every id concurrently and merges the per-id result lists into one list; every async
 * fetch receives the same resultMap instance, so they all share it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches every id in [ids] in parallel and returns all results in one flattened list.
 */
    class ParallelFetchCoroutine(
        private val ids: Set<String>,
        private val resultMap: LinkedHashMap<String, Any?>,
        private val source: ColorQuantizer,
        private val forceRefresh: Boolean,
        private val catalogType: String,
        private val extras: Map<String, String>,
        private val filters: List<Any?>,
        private val config: Any?,
    ) {
        suspend fun run(scope: CoroutineScope): List<Any?> {
            // Results follow the set's iteration order because awaitAll returns values in the
            // order of its deferreds, and it throws if any fetch fails.
            return ids.map { id ->
                scope.async {
                    source.fetch(id, resultMap, forceRefresh, catalogType, extras, filters, config)
                }
            }.awaitAll().flatten()
        }
    }
