/*
 * Runs a delta through the dispatcher's pre-fling, the source's fling, then the dispatcher's
 * post-fling, and returns an adjusted delta.
 */
package unnamed

class DeltaCollector(private val source: ScrollLogic)
{
    suspend fun collect(delta: Delta): Delta {
        val dispatcher = source.dispatcher
        val deltaP = delta.minus(dispatcher.preFling(delta))
        val roundDeltaY = source.fling(deltaP)
        // Post-fling receives only what the source's fling left unused.
        val deltaP2 = deltaP.minus(roundDeltaY)
        val roundDeltaX = dispatcher.postFling(deltaP2, roundDeltaY)
        val newDeltaY = delta.minus(roundDeltaY.minus(roundDeltaX))
        return newDeltaY
    }
}
