package unnamed

/**
 * Exposes the same playlist and channel holders that settings holds.
 */
class SettingsViewModel(val settings: IptvSync) : BaseViewModel() {
    val source: StateHolder = settings.playlistStore
    val items: StateHolder = settings.channelStore
}
