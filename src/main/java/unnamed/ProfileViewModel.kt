/*
 * Holds the profile selector screen's state (profile list, avatar choices and backdrop images) in
 * one MutableStateFlow that the init block seeds and three launched coroutines then fill. Cached
 * profiles show at once. observeProfiles refetches whenever a different account signs in, and
 * loadProfiles cancels any fetch in flight so only the latest one writes the list. The avatar and
 * backdrop loaders swallow every exception and write only non-empty results, so earlier values
 * stay on failure.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbPerson
import com.norteren.doevstream.tablet.ui.profile.ActiveProfileLanguage
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorUiState
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class ProfileViewModel(
    private val context: Context,
    private val profileRepository: WatchProfileRepository,
    private val settings: AppPreferences,
    private val sessionManager: AuthRepository2,
    private val tmdbService: TmdbService,
    private val eventLogger: ActiveProfileLanguage,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val myListRepository: MyListRepository,
    private val watchPositionRepository: WatchPositionStore,
    private val addonRepository: AddonRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ProfileSelectorUiState())
    /**
     * Exposed read-only. Only this class writes through _uiState, using update so that concurrent
     * coroutines do not overwrite each other's fields.
     */
    @JvmField
    val uiState: StateFlow<ProfileSelectorUiState> = _uiState.asStateFlow()

    private var profilesJob: Job? = null

    init {
        // An empty cache leaves the initial state untouched rather than writing an empty list.
        profileRepository.getCachedProfiles()
            .takeIf { it.isNotEmpty() }
            ?.let { cached -> _uiState.update { it.copy(profiles = cached) } }

        // With the flag off, the bundled paths become TmdbPerson entries without any network call;
        // for example, index 2 becomes id -1002 named Avatar 3.
        if (!AvatarCatalog.ENABLE_EXPERIMENTAL_NETWORK_LOGICS) {
            // Preset avatars get ids counting down from -1000
            _uiState.update { state ->
                state.copy(popularPeople = AvatarCatalog.avatarPaths.mapIndexed { index, path ->
                    TmdbPerson(id = -1000 - index, name = "Avatar ${index + 1}", profilePath = path)
                })
            }
        } else {
            viewModelScope.launch { loadAvatars() }
        }
        viewModelScope.launch { observeProfiles() }
        viewModelScope.launch { loadInitialData() }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    fun loadProfiles() {
        // Cancelling the previous job stops an older fetch from finishing after a newer one and
        // overwriting its list.
        profilesJob?.cancel()
        profilesJob = viewModelScope.launch { fetchProfiles() }
    }

    /** Loads the avatar choices: the popular TMDB persons that have a photo. A failure keeps the list. */
    private suspend fun loadAvatars() {
        try {
            // The language is read once per call, so a later language change does not reload the
            // avatars.
            val people = tmdbService.getPopularPeople(eventLogger.currentTmdbLanguage.value).results
                .filter { !it.profilePath.isNullOrBlank() }
            if (people.isNotEmpty()) _uiState.update { it.copy(popularPeople = people) }
        } catch (_: Exception) {
        }
    }

    /**
     * Reloads the profile list whenever the signed-in account changes. Only non-null account ids
     * count, so the emission after a logout does not start a fetch.
     */
    private suspend fun observeProfiles() {
        sessionManager.sessionFlow
            .map { (it as? SessionStatus.Authenticated)?.session?.user?.id }
            .filter { it != null }
            .distinctUntilChanged()
            .collect { loadProfiles() }
    }

    /** Backdrops behind the profile list: the first 10 trending movies that have one. */
    private suspend fun loadInitialData() {
        try {
            val backdrops = tmdbService.getTrendingMovies(eventLogger.currentTmdbLanguage.value).results
                .filter { !it.backdropPath.isNullOrBlank() }
                .take(10)
                .map { "https://image.tmdb.org/t/p/w1280${it.backdropPath}" }
            if (backdrops.isNotEmpty()) _uiState.update { it.copy(backdrops = backdrops) }
        } catch (_: Exception) {
        }
    }

    /** One fetch of the account's profiles; a failure keeps the list and shows its message. */
    private suspend fun fetchProfiles() {
        // Clearing the error here means a retried fetch hides the previous failure message while
        // it loads.
        _uiState.update { it.copy(isLoading = true, error = null) }
        profileRepository.fetchProfiles().fold(
            onSuccess = { profiles -> _uiState.update { it.copy(profiles = profiles, isLoading = false) } },
            onFailure = { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        )
    }

}
