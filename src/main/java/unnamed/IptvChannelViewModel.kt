package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import com.norteren.doevstream.feature.iptv.data.ProgrammeEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The IPTV channel screen: the imported playlists' channels by country and group, their guide
 * (the EPG snapshot), the favourites and recents, and the channel being played.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IptvChannelViewModel(
    val context: Context,
    val importer: IptvImporter,
    val channelMarks: ChannelMarkSync,
    private val appPreferences: AppPreferences,
    private val addonService: StremioAddonService,
    private val iptvSync: IptvSync,
    private val epgLoader: EpgSnapshotLoader,
) : ViewModel() {
    private val dao = importer.playlistDao

    /** Whether adult channels are listed (the adult-content setting). */
    private val includeAdult: StateFlow<Boolean> = appPreferences.adultContentFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The countries of the current channels with their channel counts. */
    val countries: StateFlow<List<PlaylistRow>> = includeAdult
        .flatMapLatest { dao.observeCountries(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The country the channels are narrowed to, or null for all. */
    val selectedCountry = MutableStateFlow<String?>(null)

    private val epgFlow = MutableStateFlow<EpgSnapshot?>(epgLoader.cachedSnapshot)

    /** The loaded guide snapshot, or null before it is loaded or when there are no playlists. */
    val epg: EpgSnapshot? get() = epgFlow.value

    /** The groups of the shown playlist. */
    val groups: StateFlow<List<GuideGroup>> = epgFlow.map { it?.groups.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The selected group's id (its name). */
    val selectedGroup = MutableStateFlow<String?>(epgFlow.value?.selectedGroupId)

    private val groupChannels = MutableStateFlow<List<ChannelEntity>>(epgFlow.value?.channels.orEmpty())

    /** The selected group's channels, narrowed to the selected country. */
    val channels: StateFlow<List<ChannelEntity>> = combine(groupChannels, selectedCountry) { list, country ->
        if (country == null) list else list.filter { it.country == country }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The guide programmes by channel guide id. */
    val programmes: StateFlow<Map<String, List<ProgrammeEntity>>> = epgFlow.map { it?.programmesByChannelId.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The keys of the favourite channels. */
    val favourites: StateFlow<Set<String>> = channelMarks.favorites.map { marks -> marks.map { it.key }.toSet() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The channels played last, newest first. */
    val recentChannels: StateFlow<List<LiveChannel>> = channelMarks.recents
        .map { marks -> marks.map { LiveChannel(it.key, it.title, it.logoUrl) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val currentChannelFlow = MutableStateFlow<ChannelEntity?>(null)

    /** The channel being played, or null. */
    val currentChannel: StateFlow<ChannelEntity?> = currentChannelFlow.asStateFlow()

    init {
        viewModelScope.launch {
            if (epgFlow.value == null) {
                epgFlow.value = epgLoader.loadSnapshot(false, System.currentTimeMillis())
                selectedGroup.value = epgFlow.value?.selectedGroupId
                groupChannels.value = epgFlow.value?.channels.orEmpty()
            }
        }
        viewModelScope.launch {
            // Marks moved off the server travel in the IPTV vault, so a move asks for a vault sync.
            channelMarks.syncRequests.collect { iptvSync.requestSync() }
        }
    }

    /** Narrows the channels to one country; the selected one again shows all. */
    fun selectCategory(country: String) {
        selectedCountry.value = if (selectedCountry.value == country) null else country
    }

    /** Shows the channels of one group of the shown playlist. */
    fun selectGroup(groupId: String) {
        val playlistId = epg?.playlistId ?: return
        selectedGroup.value = groupId
        viewModelScope.launch {
            groupChannels.value = dao.getChannels(includeAdult.first(), playlistId, 5000, groupId)
        }
    }

    /** Plays a channel and puts it into the recents. */
    fun startPlayback(channel: ChannelEntity) {
        currentChannelFlow.value = channel
        channelMarks.recordWatched(LiveChannel(channel.key, channel.name, channel.logo))
    }

    /**
     * Moves [delta] channels from the one being played within [list], wrapping at both ends; with
     * none playing (or not in the list) it starts at the list's first channel.
     */
    fun skipChannel(delta: Int, list: List<*>) {
        // The list holds the group's channels, or the recents (marks) when the group is empty.
        val keys = list.mapNotNull { (it as? ChannelEntity)?.key ?: (it as? LiveChannel)?.key }
        if (keys.isEmpty()) return
        val index = keys.indexOf(currentChannelFlow.value?.key)
        val next = if (index < 0) 0 else Math.floorMod(index + delta, keys.size)
        val entry = list.firstOrNull { it is ChannelEntity && it.key == keys[next] } as ChannelEntity?
        if (entry != null) {
            startPlayback(entry)
        } else {
            viewModelScope.launch { dao.getChannel(keys[next])?.let { startPlayback(it) } }
        }
    }
}
