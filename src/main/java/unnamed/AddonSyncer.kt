package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.AddonManifest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The add-ons screen: the URL typed into the install card, its error and the last status line. */
data class AddonsUiState(
    val url: String = "",
    val installing: Boolean = false,
    val urlError: String? = null,
    val statusMessage: String? = null,
)

/** The add-on panel's search field: the typed add-on address and whether it is being looked up. */
data class AddonSearchState(
    val query: String = "",
    val isSearching: Boolean = false,
)

/**
 * View model of the add-ons screen and of the home screen's add-on panel: lists the active
 * profile's add-ons, installs one by manifest URL, turns add-ons on and off and removes them. Each
 * change is made locally first and then written to the profile's `user_addons` rows.
 */
class AddonSyncer(
    private val context: Context,
    private val addonRepository: AddonRepository,
    private val addonRepository2: AddonRepository2,
    private val prefs: AppPreferences,
    private val syncManager: AddonSyncManager,
) : ViewModel() {
    private val _uiState = MutableStateFlow(AddonsUiState())
    val uiState: StateFlow<AddonsUiState> = _uiState.asStateFlow()

    private val _searchState = MutableStateFlow(AddonSearchState())
    val searchState: StateFlow<AddonSearchState> = _searchState.asStateFlow()

    val addons: StateFlow<List<AddonEntity>> = addonRepository.observeAddons()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // A profile without add-ons gets the default ones; then the list is brought in line with
        // the server (the sync manager's cooldown keeps repeated openings from pulling again).
        viewModelScope.launch {
            addonRepository.ensureBuiltIns()
            prefs.currentProfileId()?.let { syncManager.pullAddons(it, "addons screen") }
        }
    }

    fun onUrlChanged(url: String) {
        _uiState.update { it.copy(url = url, urlError = null) }
    }

    /** Installs the add-on whose URL is in the install card. */
    fun submit() {
        val url = _uiState.value.url.trim()
        if (_uiState.value.installing) return
        if (url.isEmpty()) {
            _uiState.update { it.copy(urlError = context.getString(R.string.addons_error_empty_url)) }
            return
        }
        _uiState.update { it.copy(installing = true, urlError = null, statusMessage = null) }
        viewModelScope.launch {
            val result = installAddon(url)
            _uiState.update { state ->
                result.fold(
                    onSuccess = { manifest ->
                        state.copy(url = "", installing = false,
                            statusMessage = context.getString(R.string.addons_installed_message, manifest.name))
                    },
                    onFailure = { error -> state.copy(installing = false, urlError = addonErrorMessage(context, error)) },
                )
            }
        }
    }

    /** Cinemeta stays on whatever is asked (AddonRepository.setAddonEnabled). */
    fun setAddonEnabled(id: String, enabled: Boolean) {
        viewModelScope.launch {
            addonRepository.setAddonEnabled(id, enabled)
            pushAddon(id)
        }
    }

    /** Removes the add-on here and on the server; Cinemeta can't be removed. */
    fun remove(id: String) {
        viewModelScope.launch {
            val addon = addonRepository.getAddon(id) ?: return@launch
            if (AddonUrls.isCinemeta(addon)) return@launch
            addonRepository.removeAddon(id)
            val profileId = prefs.currentProfileId() ?: return@launch
            addonRepository2.deleteAddon(profileId, addon.manifestUrl)
        }
    }

    fun clearError() {
        _uiState.update { it.copy(urlError = null, statusMessage = null) }
    }

    fun setQuery(query: String) {
        _searchState.update { it.copy(query = query) }
    }

    /** Looks up the add-on at the typed address and installs it; the field empties on success. */
    fun search() {
        val query = _searchState.value.query.trim()
        if (query.isEmpty() || _searchState.value.isSearching) return
        _searchState.update { it.copy(isSearching = true) }
        _uiState.update { it.copy(urlError = null) }
        viewModelScope.launch {
            val result = installAddon(query)
            _searchState.update { it.copy(query = if (result.isSuccess) "" else it.query, isSearching = false) }
            result.exceptionOrNull()?.let { error -> _uiState.update { it.copy(urlError = addonErrorMessage(context, error)) } }
        }
    }

    private suspend fun installAddon(url: String): Result<AddonManifest> =
        addonRepository.upsertAddon(url).onSuccess { manifest -> pushAddon(manifest.id) }

    private suspend fun pushAddon(id: String) {
        val profileId = prefs.currentProfileId() ?: return
        addonRepository2.pushAddon(addonRepository, profileId, id)
    }
}

/** Writes the stored state of add-on [id] to the profile's `user_addons` row. */
suspend fun AddonRepository2.pushAddon(addonRepository: AddonRepository, profileId: String, id: String) {
    val addon = addonRepository.getAddon(id) ?: return
    val version = addonRepository.getManifestTyped(addon.manifestJson)?.version
    upsertAddon(profileId, addon.manifestUrl, addon.name, version, addon.isEnabled == 1, addon.sortOrder)
}
