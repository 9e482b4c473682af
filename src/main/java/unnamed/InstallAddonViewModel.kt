package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.AddonManifest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Steps of installing the add-on of an install link. */
sealed interface InstallUiState {
    data object Fetching : InstallUiState
    data class Preview(val manifest: AddonManifest) : InstallUiState
    data object Installing : InstallUiState
    data object Done : InstallUiState
    data class Error(val message: String) : InstallUiState
}

/**
 * The install screen (route tv_install_addon?url=…): fetches the manifest at the link's URL for a
 * preview, then installs the add-on for the active profile and records it on the server.
 */
class InstallAddonViewModel(
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val addonRepository: AddonRepository,
    private val addonRepository2: AddonRepository2,
    private val prefs: AppPreferences,
) : ViewModel() {
    private val url: String = savedStateHandle.get<String>("url").orEmpty()

    private val _state = MutableStateFlow<InstallUiState>(InstallUiState.Fetching)
    val state: StateFlow<InstallUiState> = _state.asStateFlow()

    init {
        fetch()
    }

    private fun fetch() {
        _state.value = InstallUiState.Fetching
        viewModelScope.launch {
            _state.value = addonRepository.fetchManifest(url).fold(
                // A JSON object without an id is not an add-on manifest.
                onSuccess = { manifest ->
                    if (manifest.id.isBlank()) InstallUiState.Error(context.getString(R.string.addons_error_not_manifest))
                    else InstallUiState.Preview(manifest)
                },
                onFailure = { error -> InstallUiState.Error(addonErrorMessage(context, error)) },
            )
        }
    }

    /** Installs the previewed add-on; does nothing in any other state. */
    fun install() {
        if (_state.value !is InstallUiState.Preview) return
        _state.value = InstallUiState.Installing
        viewModelScope.launch {
            _state.value = addonRepository.upsertAddon(url).fold(
                onSuccess = { manifest ->
                    prefs.currentProfileId()?.let { addonRepository2.pushAddon(addonRepository, it, manifest.id) }
                    InstallUiState.Done
                },
                onFailure = { error -> InstallUiState.Error(addonErrorMessage(context, error)) },
            )
        }
    }

    /** Starts again from the manifest fetch. */
    fun retry() {
        fetch()
    }
}
