/*
 * Wraps a syncList call with fixed arguments as a deferred suspend action.
 */
package unnamed

internal fun ListSyncTask.syncListAction(
    spaceId: String,
    records: ArrayList<Map<String, Any?>>,
    keys: List<String>,
): suspend () -> Unit = {
    syncList(spaceId, records, keys)
}
