package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Forwards the watch history of the given id to the collector, or a single null when there is no id.
 */
internal class WatchHistoryQuery2(
    private val database: WatchHistoryRepository,
    private val profileId: String,
) {
    /**
     * Value must be a String or null; a null id emits a single null instead of querying
     * watch_history.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val id2 = value as String?
        val source: Flow<Any?> = if (id2 == null) {
            flowOf(null)
        } else {
            createFlow(database.processor.db, arrayOf("watch_history"), QueryBlock(id2, profileId, 9.toByte()))
        }
        collector.emitAll(source)
    }
}
