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

/**
 * The download button of a stream row: whether the title may be downloaded for the active
 * profile, the profile's downloads, and the known file size of each stream URL.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class WatchHistory(
    @JvmField val downloadRepository: DownloadRepository,
    @JvmField val appPreferences: AppPreferences,
    @JvmField val watchProfileRepository: WatchProfileRepository,
    @JvmField val offlineProfileStore: OfflineProfileStore,
    @JvmField val certificationRepository: CertificationRepository,
) : ViewModel() {

    /** The active profile's id; null while none is chosen. */
    @JvmField
    val activeProfileId: StateFlow<String?> =
        appPreferences.activeProfileIdFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether each content id may be downloaded for the active profile; a missing id is not checked yet. */
    @JvmField
    val availability = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /** The active profile's downloads; empty without an active profile. */
    @JvmField
    val downloads: StateFlow<List<DownloadEntity>> = activeProfileId
        .flatMapLatest { profileId ->
            if (profileId == null) flowOf(emptyList()) else downloadRepository.entityStore.observeForProfile(profileId)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Size in bytes of each stream URL; -1 while the size is still being fetched. */
    @JvmField
    val fileSizes = MutableStateFlow<Map<String, Long>>(emptyMap())
}
