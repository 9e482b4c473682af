/*
 * Waits for tour targets to appear on screen, pairs each kept tour step with whether its target is
 * visible, and publishes that list to a Compose state once it holds TourPrefs.pendingKey for
 * requestKey. When prefetch is disabled, it only calls TourPrefs.clearPendingKey for requestKey
 * and returns. ScreenPrefetchJob wraps runScreenPrefetch as a suspend lambda and ignores its scope
 * and completion arguments.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runScreenPrefetch(
    prefetchEnabled: Boolean,
    requestKey: String,
    items: List<TourStep>,
    limit: Int,
    state: MutableState<List<Pair<TourStep, Boolean>>?>,
) {
    if (!prefetchEnabled) {
        TourPrefs.clearPendingKey(requestKey)
        return
    }
    // The 700 ms initial delay is not counted against limit.
    delay(700)
    val allTargets = items.mapNotNull { it.target }.toSet()
    val goodCards = items
        .filter { it.whenMissing == ItemType.EXPLAIN }
        .mapNotNull { it.target }
        .toSet()
    // Wait for the EXPLAIN targets first, then give all targets the rest of the time to appear.
    var waited = 0
    // Polls every 100 ms for up to limit ms and is skipped when no step has whenMissing EXPLAIN;
    // with limit 1000 it makes at most 10 polls.
    while (waited < limit && goodCards.isNotEmpty()) {
        if (goodCards.all { FeedItemRegistry.isOnScreen(it) }) {
            break
        }
        delay(100)
        waited += 100
    }
    var extra = 0
    // The second phase lasts at most 1500 ms and ends once the total reaches max(limit, 1500):
    // with limit 1000 and a full first phase, 500 ms remain, and with limit 3000 none remain.
    while (extra < 1500 && waited + extra < maxOf(limit, 1500) && allTargets.isNotEmpty()) {
        if (allTargets.all { FeedItemRegistry.isOnScreen(it) }) {
            break
        }
        delay(100)
        extra += 100
    }
    val result = mutableListOf<Pair<TourStep, Boolean>>()
    for (item in items) {
        val target = item.target
        // Steps without a target are kept as false and visible targets as true. Invisible EXPLAIN
        // steps are kept as false, and any other invisible step is dropped.
        val entry = when {
            target == null -> Pair(item, false)
            FeedItemRegistry.isOnScreen(target) -> Pair(item, true)
            item.whenMissing == ItemType.EXPLAIN -> Pair(item, false)
            else -> null
        }
        entry?.let { result.add(it) }
    }
    // With nothing to show, the function returns without touching pendingKey or state.
    if (result.isEmpty()) {
        return
    }
    while (true) {
        // Claims pendingKey under TourPrefs.lock, which succeeds when the key is free or already
        // equals requestKey; otherwise the loop retries every 200 ms with no upper bound.
        val gotLock = synchronized(TourPrefs.lock) {
            val held = TourPrefs.pendingKey
            if (held != null && held != requestKey) {
                false
            } else {
                TourPrefs.pendingKey = requestKey
                true
            }
        }
        if (gotLock) {
            break
        }
        delay(200)
    }
    state.value = result
}

/** renderSection's prefetch effect (LaunchedEffect(show, key)): runs [runScreenPrefetch] with the section's arguments. */
class ScreenPrefetchJob(
    private val prefetchEnabled: Boolean,
    private val requestKey: String,
    private val items: List<TourStep>,
    private val limit: Int,
    private val state: MutableState<List<Pair<TourStep, Boolean>>?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runScreenPrefetch(prefetchEnabled, requestKey, items, limit, state)
}
