package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** HomeViewModel's row loading: 0 follows the installed add-ons, 1 refreshes the catalog daily. */
class HomeObserverTask(
    private val viewModel: HomeViewModel,
    private val completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> PeriodicRefresher(viewModel).startup()
            else -> PeriodicRefresher(viewModel).refreshEveryDay()
        }
    }
}

/**
 * Variant 0: whenever the active profile changes, pulls its My List, playback progress, settings
 * and Trakt link from the server (each step only logs a failure).
 */
class HomeSyncTask(
    private val viewModel: HomeViewModel,
    private val completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileFlow.collectLatest { profileId ->
            if (profileId.isBlank()) return@collectLatest
            viewModel.pullMyList(profileId)
            viewModel.pullProgress(profileId)
            viewModel.syncSettings(profileId)
            viewModel.pullTraktLink(profileId)
        }
    }
}

/**
 * HomeViewModel's profile-bound jobs: 0 syncs Trakt for the active profile, 1 loads its Continue
 * Watching exclusions, 2 loads the kids rows while a kids profile is active, 3 rebuilds Continue
 * Watching (HomeViewModel.homeStateFlow) whenever one of its inputs changes, paused while the player is open.
 */
class HomeStartupTask(
    private val viewModel: HomeViewModel,
    private val completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (variant) {
            0 -> vm.profileFlow.collectLatest { profileId ->
                if (profileId.isNotBlank()) vm.refreshContent(profileId)
            }
            1 -> vm.profileFlow.collectLatest { profileId ->
                if (profileId.isBlank()) return@collectLatest
                val rows = runCatching { vm.logger.getExcludedList(profileId) }
                    .onFailure { Log.w("HomeViewModel", LogRedactor.redact("CW exclusions: load failed — ${it.message}")) }
                    .getOrNull() ?: return@collectLatest
                vm.exclusionTimes.clear()
                rows.forEach { row -> row.excludedAt?.let { vm.exclusionTimes[row.contentId] = it } }
                vm.excludedKeys.value = rows.map { it.contentId }.toSet()
            }
            2 -> vm.errorFlow.collectLatest { band ->
                if (band != null) vm.loadKidsRows(band, false)
            }
            else -> combine(
                listOf(
                    vm.watchHistoryState,
                    vm.profileFlow,
                    vm.dispatchers.activeTraktAccessTokenFlow.map { it != null },
                    vm.watchedShowsFlow,
                    vm.watchedMoviesFlow,
                    vm.excludedKeys,
                    vm.settingsFlow,
                    HomeScreenFlags.playerOpen,
                )
            ) { values ->
                // A null state pauses the rebuilds while the player is open.
                @Suppress("UNCHECKED_CAST")
                if (values[7] as Boolean) null else HomeState(
                    history = values[0] as List<com.norteren.doevstream.core.database.entity.WatchHistoryEntity>,
                    profileId = (values[1] as String).ifBlank { null },
                    traktConnected = values[2] as Boolean,
                    watched = values[3] as Map<String, Set<Pair<Int, Int>>>,
                    hidden = (values[4] as List<*>).map { it.toString() }.toSet(),
                    excluded = values[5] as Set<String>,
                    language = values[6] as String,
                )
            }.collectLatest { state -> vm.rebuildFromState(state) }
        }
    }
}
