/*
 * Tags each emitted value with this collector's index, sends it to upstream, then yields so other
 * coroutines get a turn.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ChannelCollector(
    val upstream: TextNodeType,
    val index: Int
) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        upstream.send(
            IndexedItem(
                index,
                value
            )
        )
        yield()
    }
}
