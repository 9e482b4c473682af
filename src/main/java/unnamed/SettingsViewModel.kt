package unnamed

import androidx.lifecycle.ViewModel

/**
 * Exposes the same playlist and channel holders that settings holds.
 */
class SettingsViewModel(val settings: IptvSync) : ViewModel() {
    val source: StateHolder = settings.playlistStore
    val items: StateHolder = settings.channelStore
}
