/*
 * Passes the held items, selected IDs and scope, plus the call's source state and cursor, to
 * applySelection and returns its result.
 */
package unnamed

import java.util.ArrayList

class PersistSelectionCoroutine(
    private val scope: Any?,
    private val items: ArrayList<Any?>,
    private val selectedIds: Set<Any?>
) {
    suspend operator fun invoke(
        target: Any?,
        sourceState: Any?,
        cursor: Any?,
        extra: Any?
    ): Any? {
        return applySelection(items, selectedIds, scope, sourceState, cursor)
    }
}
