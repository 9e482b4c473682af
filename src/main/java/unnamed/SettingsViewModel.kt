package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the sync status and the network error ("network" or null) that settings holds.
 */
class SettingsViewModel(val settings: IptvSync) : ViewModel() {
    val source: StateFlow<SyncStatus> = settings.syncStatus
    val items: StateFlow<String?> = settings.networkStatus
}
