package unnamed

import androidx.lifecycle.ViewModel

/** The downloads screens' view model: the offline mode they show and switch. */
class DownloadsContext(
    @JvmField val offlineManager: OfflineModeManager,
    profileStore: OfflineProfileStore,
    preferences: AppPreferences,
) : ViewModel()
