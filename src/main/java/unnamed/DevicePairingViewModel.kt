package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class DevicePairingViewModel(
    @JvmField val repository: DownloadRepository,
    val preferences: DownloadSettings,
    val router: WatchPositionStore,
    appPreferences: AppPreferences
) : ViewModel() {

    /**
     * The active profile's downloads. Stays null until the profile id flow emits and the
     * profile's list is read; no active profile gives null.
     */
    @JvmField
    val downloads: StateFlow<List<DownloadEntity>?> = (
        appPreferences.activeProfileIdFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        ).flatMapLatest { profileId ->
            if (profileId == null) flowOf(null) else repository.entityStore.observeForProfile(profileId)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Watched fraction (0 to 1) of each download, by download id. */
    val statusFlow = MutableStateFlow<Map<Long, Float>>(emptyMap())
    /**
     * Exposes the same mutable flow, so callers can write to it as well.
     */
    @JvmField
    val watchProgress: MutableStateFlow<Map<Long, Float>> = statusFlow

    init {
        repository.startMonitoring()

        // The progress is worked out again whenever the list of downloads changes.
        viewModelScope.launch {
            downloads.collect { WatchProgressCoroutine(this@DevicePairingViewModel).invoke(this) }
        }
    }

    fun requestRefresh() {
        viewModelScope.launch(block = WatchProgressCoroutine(this))
    }
}
