/*
 * Two polling routines, one taking a LiveTvViewModel and one taking an IptvChannelViewModel, run
 * the same steps. Each waits ten seconds. If a non-live request is playing, each makes sure the
 * shared item list contains that request's id, falling back to the alternate list where needed,
 * and then raises the loading flag. runDiscover instead starts per-provider async jobs plus two
 * default-row jobs and awaits them all into one list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class PlaybackSyncJob(
    private val enabled: Boolean,
    private val loadingFlag: MutableState<Boolean>,
    private val bufferingFlag: MutableState<Boolean>,
    private val items: MutableState<List<AddonPlaybackRequest>>,
    private val fallbackItems: MutableState<List<AddonPlaybackRequest>>,
) {
    /**
     * Returns at once when disabled or when either flag is already set. Because the routine ends
     * by setting loadingFlag, later calls stop here until something else clears it.
     */
    suspend fun runAddon(receiver: LiveTvViewModel) {
        if (!enabled) {
            return
        }
        if (loadingFlag.value || bufferingFlag.value) {
            return
        }
        // The playing state and live status are read after the ten-second wait, so they reflect
        // the player at that moment, not at the call.
        delay(10000L)
        val stateValue = receiver.playingFlow.state.value
        val requestState = if (stateValue is PlaybackRequestState) stateValue else null
        val request = requestState?.request
        val isLive = receiver.player.status.state.value is LiveState
        if (request != null) {
            val requestedId = request.id
            if (!isLive) {
                // An empty list is replaced outright by the fallback list, even if the fallback
                // lacks the id.
                if (items.value.isNotEmpty()) {
                    val current = items.value
                    // Swap in the fallback list only when it knows the playing item and the current one does not
                    if (current.none { it.id == requestedId }) {
                        val fallback = fallbackItems.value
                        if (fallback.any { it.id == requestedId }) {
                            items.value = fallbackItems.value
                        }
                    }
                } else {
                    items.value = fallbackItems.value
                }

                // Set for every non-live request, whether or not the list changed. A null request
                // or a live state leaves both lists and the flag untouched.
                loadingFlag.value = true
            }
        }
    }

    /**
     * Same steps as runAddon, with the three guards merged into one check.
     */
    suspend fun runIptv(receiver: IptvChannelViewModel) {
        if (!enabled || loadingFlag.value || bufferingFlag.value) {
            return
        }
        delay(10000L)
        val stateValue = receiver.playingFlow.state.value
        val requestState = if (stateValue is PlaybackRequestState) stateValue else null
        val request = requestState?.request
        val isLive = receiver.player.status.state.value is LiveState
        if (request != null) {
            val requestedId = request.id
            if (!isLive) {
                if (items.value.isNotEmpty()) {
                    val current = items.value
                    // Swap in the fallback list only when it knows the playing item and the current one does not
                    if (current.none { it.id == requestedId }) {
                        val fallback = fallbackItems.value
                        if (fallback.any { it.id == requestedId }) {
                            items.value = fallbackItems.value
                        }
                    }
                } else {
                    items.value = fallbackItems.value
                }

                loadingFlag.value = true
            }
        }
    }

    suspend fun runDiscover(
        scope: CoroutineScope,
        repository: DiscoverRepository,
        query: String,
        options: DiscoverOptions,
        extra: String,
    ): List<Any?> {
        val list = ArrayList<Deferred<Any?>>()
        // Each provider gets two jobs that differ only in the last argument, using slots index*2
        // and index*2+1. For three providers the slots run from 0 to 5.
        for ((index, provider) in ProviderList.providers.withIndex()) {
            val firstSlot = index * 2
            val secondSlot = firstSlot + 1
            list.addAll(
                listOf(
                    scope.async(block = _ScopeDrivenQueues2(repository, provider, firstSlot, query, enabled, options, extra, secondSlot, null, 0)),
                    scope.async(block = _ScopeDrivenQueues2(repository, provider, firstSlot, query, enabled, options, extra, secondSlot, null, 1)),
                ),
            )
        }
        val defRowNewMovies = scope.async(block = _ScopeDrivenQueues4(repository, query, enabled, options, extra, null, 0))
        // Results come back with the two default-row jobs first, then each provider's pair in
        // provider order, so three providers give eight entries. awaitAll fails as soon as any job
        // fails.
        val allRows = listOf(
            defRowNewMovies,
            scope.async(block = _ScopeDrivenQueues4(repository, query, enabled, options, extra, null, 1)),
        ) + list
        return allRows.awaitAll()
    }
}
