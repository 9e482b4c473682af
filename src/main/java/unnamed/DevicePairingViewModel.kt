package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DevicePairingViewModel(
    val repository: DownloadRepository,
    val preferences: DownloadSettings,
    val router: WatchPositionStore,
    appPreferences: AppPreferences
) : ViewModel() {

    /**
     * Stays null until the settings flow emits and the transform produces a value.
     */
    val pairingState = (
        appPreferences.settingsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        ).mapLatest(StateTransformLambda(1, null, this)
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val statusFlow = MutableStateFlow<Any>(StatusState.Initial)
    /**
     * Exposes the same mutable flow, so callers can write to it as well.
     */
    val status: MutableStateFlow<Any> = statusFlow

    init {
        repository.startMonitoring()

        viewModelScope.launch(block = ScopeTaskLambda(9, null, this))
    }

    fun requestRefresh() {
        viewModelScope.launch(block = RefreshLambda(this, null))
    }
}
