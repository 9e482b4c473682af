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

    /** The free live catalog the Live TV tab lists, null until the tab has loaded one (LiveTvSlots). */
    val catalog = MutableStateFlow<LiveCatalog?>(null)

    /** The programmes of the free catalog's guides, by channel id (LiveTvSlots). */
    val guide = LiveGuide()

    /** The channel started last, or null before the first one. */
    val lastChannel = MutableStateFlow<LiveChannel?>(null)
}
