package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.feature.iptv.data.ChannelEntity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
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

    /** The favourites ("*fav") and recents ("*rec") tabs, then the countries of the current channels, with their channel counts. */
    @JvmField val countries: StateFlow<List<CountryItem>> = combine(includeAdult.flatMapLatest { dao.observeCountries(it) }, channelMarks.favorites, channelMarks.recents) { rows, fav, rec ->
        listOf(CountryItem("*fav", fav.size), CountryItem("*rec", rec.size)) + rows.map { CountryItem(it.country, it.n) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The country the channels are narrowed to, or null for all. */
    @JvmField val selectedCountry = MutableStateFlow<String?>(null)

    private val epgFlow = MutableStateFlow<EpgSnapshot?>(epgLoader.cachedSnapshot)

    /** The loaded guide snapshot, or null before it is loaded or when there are no playlists. */
    val epg: EpgSnapshot? get() = epgFlow.value

    /** The groups of the shown playlist. */
    @JvmField val groups: StateFlow<List<GuideGroup>> = epgFlow.map { it?.groups.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The selected group's id (its name). */
    @JvmField val selectedGroup = MutableStateFlow<String?>(epgFlow.value?.selectedGroupId)

    private val groupChannels = MutableStateFlow<List<ChannelEntity>>(epgFlow.value?.channels.orEmpty())

    /** The selected group's channels, narrowed to the selected country; the favourites or recents for "*fav" and "*rec". */
    @JvmField val channels: StateFlow<List<AddonPlaybackRequest>> = combine(groupChannels, selectedCountry, channelMarks.favorites, channelMarks.recents, epgFlow) { list, country, fav, rec, _ ->
        when (country) {
            "*fav" -> fav.map { it.toRequest() }
            "*rec" -> rec.map { it.toRequest() }
            else -> (if (country == null) list else list.filter { it.country == country }).map { it.toRequest() }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The guide programmes by channel guide id. */
    @JvmField val programmes: StateFlow<Map<String, List<ChannelDetailsModel>>> = epgFlow.map { snapshot ->
        snapshot?.programmesByChannelId.orEmpty().mapValues { (_, list) ->
            list.map { ChannelDetailsModel(it.title, it.startMs, it.stopMs, it.description.orEmpty(), it.icon, null, it.subTitle) }
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** The keys of the favourite channels. */
    @JvmField val favourites: StateFlow<Set<String>> = channelMarks.favorites.map { marks -> marks.map { it.key }.toSet() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The channels played last, newest first. */
    @JvmField val recentChannels: StateFlow<List<LiveChannel>> = channelMarks.recents
        .map { marks -> marks.map { LiveChannel(it.key, it.title, it.logoUrl) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The channel the channel screen starts on (its loader passes true for [fromRecents]): the most recently played
     * channel that the list holds, or null.
     */
    fun resolveStartChannel(fromRecents: Boolean): AddonPlaybackRequest? =
        recentChannels.value.firstNotNullOfOrNull { recent -> channels.value.firstOrNull { it.id == recent.key } }

    private val currentChannelFlow = MutableStateFlow<ChannelEntity?>(null)

    /** The channel being played, or null. */
    @JvmField val currentChannel: StateFlow<ChannelEntity?> = currentChannelFlow.asStateFlow()

    /** Whether playback goes on in the background (the background-play setting). */
    @JvmField val backgroundPlay: StateFlow<Boolean> = appPreferences.backgroundPlayFlow.map { it == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The player of the channels, built on the first channel played. */
    private var exoPlayer: ExoPlayer? = null

    private val playerReady = MutableStateFlow(false)

    /** Ready (PlaybackReady with the channel) once the player plays the current channel; null before. */
    private val playback: StateFlow<PlaybackState?> = combine(currentChannelFlow, playerReady) { channel, ready ->
        if (channel != null && ready) PlaybackReady(channel.toRequest()) else null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun playbackState(): StateFlow<PlaybackState?> = playback

    fun player(): Player? = exoPlayer

    init {
        viewModelScope.launch { loadGuide() }
        viewModelScope.launch {
            // Marks moved off the server travel in the IPTV vault, so a move asks for a vault sync.
            channelMarks.syncRequests.collect { iptvSync.requestSync() }
        }
    }

    /** Loads the guide snapshot when none is loaded yet (no playlist before), and shows its first group. */
    suspend fun loadGuide() {
        if (epgFlow.value == null) {
            epgFlow.value = epgLoader.loadSnapshot(false, System.currentTimeMillis())
            selectedGroup.value = epgFlow.value?.selectedGroupId
            groupChannels.value = epgFlow.value?.channels.orEmpty()
        }
    }

    /** Narrows the channels to one country, or to the favourites ("*fav") or recents ("*rec"). */
    fun selectCategory(country: String) {
        selectedCountry.value = country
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
        playerReady.value = false
        val player = exoPlayer ?: ExoPlayer.Builder(context).build().also { built ->
            built.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    playerReady.value = state == Player.STATE_READY
                }
            })
            exoPlayer = built
        }
        player.setMediaItem(MediaItem.fromUri(channel.stream))
        player.prepare()
        player.playWhenReady = true
    }

    /** Plays a listed channel (a row of [channels]), found by its key. */
    fun play(channel: AddonPlaybackRequest) {
        viewModelScope.launch { dao.getChannel(channel.id)?.let { startPlayback(it) } }
    }

    /** Adds the channel to the profile's favourites, or takes it out when it is one. */
    fun toggleFavorite(channel: AddonPlaybackRequest) {
        viewModelScope.launch { ToggleFavoriteJob(channelMarks, LiveChannel(channel.id, channel.name, channel.logoUrl)).run() }
    }

    override fun onCleared() {
        exoPlayer?.release()
        exoPlayer = null
    }

    /** A favourite or recent mark as the Live TV screens list it: an IPTV channel by its key ("iptv:<playlist>:…"), provided by its playlist. */
    private fun Channel.toRequest() = AddonPlaybackRequest(
        id = key, name = title, sourceKey = "iptv", group = null, providerName = epg?.playlistLabels?.get(key.split(':').getOrNull(1)),
        source = DirectSourceKey(key), logoUrl = logoUrl, backdropUrl = null,
    )

    /** The channel as the Live TV screens list it: an IPTV playlist channel of its group, provided by its playlist. */
    private fun ChannelEntity.toRequest() = AddonPlaybackRequest(
        id = key, name = name, sourceKey = "iptv", group = groupName, providerName = epg?.playlistLabels?.get(playlistId),
        source = DirectSourceKey(key), logoUrl = logo, backdropUrl = null, description = groupName,
    )

    /**
     * Moves [delta] channels from the one being played within [list], wrapping at both ends; with
     * none playing (or not in the list) it starts at the list's first channel.
     */
    fun skipChannel(delta: Int, list: List<*>) {
        // The list holds the listed channels, or the recents (marks) when the list is empty.
        val keys = list.mapNotNull { (it as? ChannelEntity)?.key ?: (it as? LiveChannel)?.key ?: (it as? AddonPlaybackRequest)?.id }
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
