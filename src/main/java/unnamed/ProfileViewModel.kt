package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbPerson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class ProfileViewModel(
    private val context: Context,
    private val profileRepository: WatchProfileRepository,
    private val settings: AppPreferences,
    private val sessionManager: SessionManager,
    private val tmdbService: TmdbService,
    private val eventLogger: EventLogger,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val myListRepository: MyListRepository,
    private val watchPositionRepository: WatchPositionRepository,
    private val addonRepository: AddonRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        UiState(emptyList(), false, null, emptyList(), 0, emptyList())
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var profilesJob: Job? = null

    init {
        // An empty cache is ignored, so the first state keeps its empty profile list until
        // observeProfiles supplies one.
        profileRepository.getCachedProfiles()
            .takeIf { it.isNotEmpty() }
            ?.let { cached -> _uiState.update { it.copy(profiles = cached) } }

        // Without loaded presets the avatar list is built at once from NAMES; for example, the
        // third name gets id -1002 and the label "Avatar 3".
        if (!AvatarCatalog.ENABLE_EXPERIMENTAL_NETWORK_LOGICS) {
            // Preset avatars get ids counting down from -1000
            _uiState.update { state ->
                state.copy(avatars = AvatarCatalog.avatarPaths.mapIndexed { index, path ->
                    TmdbPerson(id = -1000 - index, name = "Avatar ${index + 1}", profilePath = path)
                })
            }
        } else {
            viewModelScope.launch { loadAvatars() }
        }
        // Started as separate coroutines so observing profiles and loading initial data run
        // without waiting on each other.
        viewModelScope.launch { observeProfiles() }
        viewModelScope.launch { loadInitialData() }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    fun loadProfiles() {
        // Cancelling the previous fetch means only the latest call can write results, even when
        // calls come in quick succession.
        profilesJob?.cancel()
        profilesJob = viewModelScope.launch { fetchProfiles() }
    }

}
