package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide store of the Live TV screen's loaded channels: the channel lists of the add-on
 * sources by add-on id and the channel played last. A singleton without dependencies, so a
 * Live TV view model made again (tab left and opened anew) finds what the last one loaded.
 */
class LiveChannelRepository {
    /** The load state of each live add-on source, by add-on id. */
    val addonStates = MutableStateFlow<Map<String, AddonLoadState>>(emptyMap())

    /** The channel started last, or null before the first one. */
    val lastChannel = MutableStateFlow<LiveChannel?>(null)
}
