package unnamed

import kotlin.coroutines.Continuation

/**
 * Combines a Trakt calendar row (variant 1 movies, variant 2 shows) with the kids age band: the
 * calendar carries no certification, so a kids profile (non-null band) gets an empty row.
 */
class ListFilterCombiner(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (List<Any>, AgeRating?) -> List<Any> {

    override suspend fun invoke(items: List<Any>, band: AgeRating?): List<Any> =
        if (band == null) items else emptyList()
}
