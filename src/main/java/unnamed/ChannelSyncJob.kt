/*
 * Runs an endless sync loop against a SyncDatabase, with every shared read or write of database
 * state taken under db.lock. Each pass suspends until the database reports pending work, skips the
 * pass if recordModifications returns false, and otherwise hands the loop's working collections to
 * an RpcFactory awaited through the frame clock. It then takes the removed content, pairs each key
 * with its saved state, and clears the related tables. Last, it resets the frame counter and
 * notifies the listeners. The companion helpers abandon or mark the tracked entries, and copy out
 * keys awaiting insert.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ChannelSyncJob(
    val database: SyncDatabase
) {
    suspend fun invoke(
        scope: CoroutineScope,
        frameClock: FrameClock
    ) {
        val db = database
        // These collections are created once and reused by every pass, so whatever the frame step
        // leaves in them carries over.
        val pendingItems = ArrayList<SyncEntry>()
        val completedItems = ArrayList<EpisodeKey>()
        val removedItems = ArrayList<SyncEntry>()
        val sessionMap = ObjectSet<SyncEntry>()
        val channelMap = ObjectSet<SyncEntry>()
        val keyMap = ObjectSet<Any>()
        // Wraps keyMap rather than holding its own entries.
        val activeSet = ObjectSetView(keyMap)
        val tagMap = ObjectSet<SyncEntry>()

        while (true) {
            synchronized(db.lock) {}

            // Suspend until the database reports pending work
            if (!db.hasPendingWork()) {
                // The check is repeated under the lock, so work reported between the unlocked
                // check and storing the continuation still resumes at once; the resume itself runs
                // after the lock is released.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumeNow = synchronized(db.lock) {
                        if (db.hasPendingWork()) {
                            continuation
                        } else {
                            // Stored so the loop stays suspended until the continuation is resumed
                            // from db.workContinuation.
                            db.workContinuation = continuation
                            null
                        }
                    }
                    resumeNow?.resume(Unit)
                }
            }

            // A false result sends the loop back to waiting, without touching the frame clock.
            if (!db.recordModifications()) continue

            val collector4 = RpcFactory(
                db,
                keyMap,
                tagMap,
                pendingItems,
                completedItems,
                sessionMap,
                removedItems,
                channelMap,
                activeSet
            )
            frameClock.awaitFrame(collector4)

            // Take the removed content and pair each key with its saved state
            val events = synchronized(db.lock) {
                if (db.removedContent.isNotEmpty()) {
                    val references = ContentLists.flattenValues(db.removedContent)
                    db.removedContent.clear()
                    val nested = db.nestedContent
                    (nested.first as KeyedTable).clear()
                    (nested.second as KeyedTable).clear()
                    db.pendingExtractions.clear()
                    val pairs = ItemList(references.size)
                    val content = references.content
                    val count = references.size
                    for (i in 0 until count) {
                        val reference = content[i] as EpisodeKey
                        // The state must be read before availableStates is cleared below; for two
                        // removed keys this yields two pairs, with a null state for any key that
                        // has no saved state.
                        val state = db.availableStates.get(reference)
                        pairs.add(KeyValuePair(reference, state))
                    }
                    db.availableStates.clear()
                    pairs
                } else {
                    // With nothing removed, the read-back loop below runs zero times.
                    ItemLists.EMPTY
                }
            }

            // The released pairs are only read back, nothing else is done with them
            val items = events.content
            val count = events.size
            for (i in 0 until count) {
                val pair = items[i] as KeyValuePair
                val reference = pair.key as EpisodeKey
                val state = pair.value as ContentState?
            }

            // The counter is reset to 0 and the listeners are notified once on every pass that
            // reaches this point.
            val frameState = db.frameState
            (frameState.counter as AtomicCounter).set(0)
            (frameState.listeners as ListenerList).update(FrameAction(13.toByte()))
        }
    }

    companion object {

        /**
         * Under one hold of db.lock, clears both item lists; abandons every entry in entries,
         * sessionMap and tagMap and records each as a failure; marks channelMap entries applied
         * instead; and only empties keyMap. Every collection ends empty.
         */
        @JvmStatic
        fun releaseAll(
            db: SyncDatabase,
            pendingItems: MutableList<*>,
            completedItems: MutableList<*>,
            entries: MutableList<SyncEntry>,
            sessionMap: ObjectSet<SyncEntry>,
            channelMap: ObjectSet<SyncEntry>,
            keyMap: ObjectSet<*>,
            tagMap: ObjectSet<SyncEntry>,
        ) {
            synchronized(db.lock) {
                pendingItems.clear()
                completedItems.clear()

                val size = entries.size
                for (i in 0 until size) {
                    val entry = entries[i]
                    entry.abandon()
                    db.recordFailure(entry)
                }
                entries.clear()

                sessionMap.forEachValue { entry ->
                    entry.abandon()
                    db.recordFailure(entry)
                }
                sessionMap.clear()

                channelMap.forEachValue { entry ->
                    entry.markApplied()
                }
                channelMap.clear()

                keyMap.clear()

                tagMap.forEachValue { entry ->
                    entry.abandon()
                    db.recordFailure(entry)
                }
                tagMap.clear()
            }
        }

        /**
         * Replaces list's contents with db.awaitingInsert in order, then empties the source, with
         * copy and clear in one lock hold so no lock holder can add an entry between them.
         */
        @JvmStatic
        fun drainPending(
            list: MutableList<EpisodeKey>,
            db: SyncDatabase
        ) {
            list.clear()
            synchronized(db.lock) {
                val src = db.awaitingInsert
                for (i in 0 until src.size) {
                    list.add(src[i])
                }
                db.awaitingInsert.clear()
            }
        }
    }
}
