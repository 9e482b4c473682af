package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.model.CatalogDefinition
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import androidx.media3.common.Player

/**
 * The Live TV tab: whether it is shown, its sources (favourites, recents, the free catalog and the
 * installed add-ons with live catalogs), the selected source and group, the channels they list and
 * the channel played last. Add-on channels are checked through [ChannelChecker] so that only the
 * playable ones are listed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LiveTvViewModel(
    @JvmField val context: Context,
    private val repository: LiveChannelRepository,
    private val catalogRepository: CatalogRepository,
    private val channelChecker: ChannelChecker,
    private val channelMarks: ChannelMarkSync,
    private val liveStatusChecker: YouTubeLiveStatusChecker,
    private val addonService: StremioAddonService,
    private val appPreferences: AppPreferences,
    private val watchProfileRepository: WatchProfileRepository,
) : ViewModel() {

    /** Whether the Live TV tab is shown; on until turned off in the settings. */
    val showLiveTv: StateFlow<Boolean> = appPreferences.showLiveTvTabFlow
        .map { it ?: true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Key of the selected source: "favorites", "recents", "free", "app:<id>" or "addon:<id>". */
    val selectedSourceKey = MutableStateFlow("free")

    /** Key of the selected group of that source, or null for all of its channels. */
    val selectedGroupKey = MutableStateFlow<String?>(null)

    /** The load state of each live add-on, by add-on id; kept by the repository across screens. */
    val addonsByKey: MutableStateFlow<Map<String, AddonLoadState>> = repository.addonStates

    /** The channel started last. */
    val lastChannel: StateFlow<LiveChannel?> = repository.lastChannel.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)

    /** True while the channels of the selected add-on source (or of its group) are being fetched and checked. */
    val loading: StateFlow<Boolean> = combine(loadingFlow, selectedSourceKey, addonsByKey) { groupLoading, source, states ->
        groupLoading || (source.startsWith("addon:") && states[source.removePrefix("addon:")]?.loading == true)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val liveAddonsFlow: Flow<List<AddonEntity>> = combine(
        catalogRepository.observeAddons(),
        appPreferences.activeProfileIdFlow,
        watchProfileRepository.profiles,
    ) { addons, activeProfileId, profiles ->
        // A kids profile gets no add-on sources.
        val isKids = profiles.find { it.id == activeProfileId }?.isKids ?: false
        if (isKids) emptyList() else addons.filter { isLiveAddon(it) }
    }

    /** The installed add-ons of the active profile that serve live types ("tv" or "channel"); none for a kids profile. */
    val liveAddons: StateFlow<List<AddonEntity>> = liveAddonsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The free live catalog, null until the tab has loaded one (kept app-wide by the repository). */
    val liveCatalog: MutableStateFlow<LiveCatalog?> = repository.catalog

    /** The channels of the selected source and group. */
    val channels: StateFlow<List<LiveChannel>> = combine(selectedSourceKey, selectedGroupKey) { source, group -> source to group }
        .flatMapLatest { (source, group) -> channelsOf(source, group) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Key of the free catalog shown (its version), null without one. */
    @JvmField
    val catalogKey: StateFlow<String?> = liveCatalog.map { it?.let { catalog -> catalog.free.groups.joinToString(",") { group -> group.key } } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The sources of the source list: favourites, recents, the free catalog's, its apps and the live add-ons (SourceListBuilder). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val sources: StateFlow<List<LiveSource>> = combine(
        liveCatalog, liveAddons, addonsByKey,
        SourceListBuilder(0.toByte(), null, this) as suspend (LiveCatalog?, List<AddonEntity>, Map<String, AddonLoadState>) -> List<LiveSource>,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Ids of the favourite channels, marked in the channel list. */
    @JvmField
    val channelExtras: StateFlow<Set<String>> = channelMarks.favorites.map { marks -> marks.map { it.key }.toSet() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The programme guides of the listed channels (kept app-wide by the repository). */
    @JvmField
    val guide = repository.guide

    private val playback = MutableStateFlow<PlaybackState>(PlaybackIdle)

    /** Plays the add-on channels (their stream links, one after the other until one plays) and the free channels. */
    private val addonPlayer = LiveAddonPlayer(context, addonService, viewModelScope)

    /** Whether the player may show in the screen (not while a screen on top covers it). */
    @JvmField
    val playerVisible: StateFlow<Boolean> = MutableStateFlow(true)

    private val loadJobs = HashMap<String, Job>()

    private var streamJob: Job? = null

    init {
        viewModelScope.launch {
            // The free channels' live status comes from the server; a failure keeps the embeds.
            liveStatusChecker.refreshLiveStatus()
        }
        viewModelScope.launch {
            // The stored add-ons, not the state's empty start value, decide what is dropped.
            liveAddonsFlow.collect { addons -> dropRemovedAddons(addons) }
        }
    }

    fun getString(id: Int): String = context.getString(id)

    /** The label of a free-catalog group: its key, capitalised. */
    fun groupLabel(key: String): String = key.replaceFirstChar { it.titlecase() }

    /** What the live player is doing: active while an add-on or free channel is played. */
    fun playbackState(): StateFlow<PlaybackState> = playback

    /** The live add-on player (once it has played a channel). */
    fun player(): Player? = addonPlayer.player

    /** The app [channel] opens in, if it is one that plays in another app. */
    fun streamInfo(channel: LiveChannel): ExternalPlayerInfo? = (channel.source as? ExternalSource)?.player

    /** Checks the free channels' live status again (at most every five minutes). */
    suspend fun refreshLiveStatus() {
        liveStatusChecker.refreshLiveStatus()
    }

    /** Selects a source and one of its groups (null for all of them). */
    fun select(sourceKey: String, groupKey: String?) {
        selectedSourceKey.value = sourceKey
        selectedGroupKey.value = groupKey
        if (sourceKey.startsWith("addon:")) {
            val addon = liveAddons.value.firstOrNull { it.id == sourceKey.removePrefix("addon:") }
            if (addon != null) loadAddon(addon)
        }
    }

    /** Same as [select]. */
    fun apply(sourceKey: String, groupKey: String?) = select(sourceKey, groupKey)

    /** Notes a channel as started: it becomes the last channel and goes into the recents. */
    fun playChannel(channel: LiveChannel) {
        repository.lastChannel.value = channel
        channelMarks.recordWatched(channel)
        streamJob?.cancel()
        if (channel.id.startsWith("addon:")) playAddonChannel(channel)
        if (channel.id.startsWith("free:")) playFreeChannel(channel)
    }

    /** Plays a free channel ("free:<id>") from the url the live catalog gives it, through the live player. */
    private fun playFreeChannel(channel: LiveChannel) {
        val id = channel.id.removePrefix("free:")
        val url = liveCatalog.value?.free?.groups.orEmpty().flatMap { it.items }.firstOrNull { it.id == id }?.url ?: return
        playback.value = PlaybackActive(channel)
        addonPlayer.play(channel.id, listOf(url))
    }

    /**
     * Plays an add-on channel ("addon:<add-on id>:<item id>") through the live add-on player: the add-on's streams of
     * the item (asked as each of its live catalogs' types), their links in the add-on's order.
     */
    private fun playAddonChannel(channel: LiveChannel) {
        val addonId = channel.id.removePrefix("addon:").substringBefore(':')
        val itemId = channel.id.removePrefix("addon:$addonId:")
        val addon = liveAddons.value.firstOrNull { it.id == addonId } ?: return
        playback.value = PlaybackActive(channel)
        streamJob = viewModelScope.launch {
            val urls = liveCatalogs(addon).map { it.type }.distinct().firstNotNullOfOrNull { type ->
                runCatching { addonService.fetchStreams(type, itemId, addon.manifestUrl) }.getOrNull()
                    ?.mapNotNull { it.url }?.takeIf { it.isNotEmpty() }
            }.orEmpty()
            ensureActive()
            addonPlayer.play(channel.id, urls)
        }
    }

    override fun onCleared() {
        addonPlayer.reset()
        addonPlayer.player?.release()
    }

    /**
     * Loads the live catalogs of an add-on once: its groups are its live catalogs, its channels the
     * checked ones of all of them. A load already done or running is not repeated.
     */
    fun loadAddon(addon: AddonEntity) {
        val existing = addonsByKey.value[addon.id]
        if (existing != null && (existing.loading || existing.channels.isNotEmpty())) return
        if (loadJobs[addon.id]?.isActive == true) return
        val catalogs = liveCatalogs(addon)
        val groups = catalogs.map { LiveGroup(it.id, it.name.ifBlank { it.id }) }
        updateAddon(addon.id, AddonLoadState(groups, emptyList<LiveChannel>(), true))
        loadJobs[addon.id] = viewModelScope.launch {
            val channels = ArrayList<LiveChannel>()
            try {
                for (catalog in catalogs) {
                    channels.addAll(fetchChannels(addon, catalog))
                }
            } catch (e: CancellationException) {
                updateAddon(addon.id, AddonLoadState(groups, emptyList<LiveChannel>(), false))
                throw e
            }
            updateAddon(addon.id, AddonLoadState(groups, channels.distinctBy { it.id }, false))
        }
    }

    private fun channelsOf(source: String, group: String?): Flow<List<LiveChannel>> = when {
        source == "favorites" -> channelMarks.favorites.map { marks -> marks.map { LiveChannel(it.key, it.title, it.logoUrl, freeGuide(it.key)) } }
        source == "recents" -> channelMarks.recents.map { marks -> marks.map { LiveChannel(it.key, it.title, it.logoUrl, freeGuide(it.key)) } }
        source == "free" -> liveCatalog.map { catalog ->
            catalog?.free?.groups.orEmpty().filter { group == null || it.key == group }.flatMap { it.items }
                .map { LiveChannel("free:${it.id}", it.name, null, EpgSource(it.id)) }
        }
        source.startsWith("addon:") && group != null -> flow {
            val addonId = source.removePrefix("addon:")
            val addon = liveAddons.value.firstOrNull { it.id == addonId }
            val catalog = addon?.let { liveCatalogs(it).firstOrNull { catalog -> catalog.id == group } }
            if (addon == null || catalog == null) {
                emit(emptyList())
            } else {
                loadingFlow.value = true
                try {
                    emit(fetchChannels(addon, catalog))
                } finally {
                    loadingFlow.value = false
                }
            }
        }
        source.startsWith("addon:") -> addonsByKey.map { states ->
            @Suppress("UNCHECKED_CAST")
            (states[source.removePrefix("addon:")]?.channels as List<LiveChannel>?).orEmpty()
        }
        else -> flow { emit(emptyList()) }
    }

    /** The guide source of a free channel ("free:<id>"), as its group in the free source gives it; null for other channels. */
    private fun freeGuide(key: String): EpgSource? = if (key.startsWith("free:")) EpgSource(key.removePrefix("free:")) else null

    /** The playable channels of one live catalog of an add-on; a failed fetch gives none. */
    private suspend fun fetchChannels(addon: AddonEntity, catalog: CatalogDefinition): List<LiveChannel> {
        val baseUrl = addon.manifestUrl.removeSuffix("/manifest.json")
        return try {
            val items = catalogRepository.fetchCatalog(baseUrl, catalog.type, catalog.id).map { it.toContentItem() }
            val result = channelChecker.checkAll(baseUrl, catalog.type, ArrayList(items))
            result.workingChannels.map { LiveChannel("addon:${addon.id}:${it.id}", it.name, it.logo ?: it.poster) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("LiveTv", LogRedactor.redact("live catalog ${catalog.id} of ${addon.id} not loaded: ${e.javaClass.simpleName}"))
            emptyList()
        }
    }

    /**
     * An add-on whose manifest names a live type ("tv" or "channel", in any letter case); one with
     * an unreadable manifest or no types is not.
     */
    private fun isLiveAddon(addon: AddonEntity): Boolean {
        val manifest = catalogRepository.parseAddonManifest(addon.manifestJson) ?: return false
        return manifest.types.any { it.equals("tv", ignoreCase = true) || it.equals("channel", ignoreCase = true) }
    }

    /** The catalogs of an add-on's manifest whose type is "tv" or "channel", in any letter case. */
    private fun liveCatalogs(addon: AddonEntity): List<CatalogDefinition> {
        val manifest = catalogRepository.parseAddonManifest(addon.manifestJson) ?: return emptyList()
        return manifest.catalogs.filter { it.type.equals("tv", ignoreCase = true) || it.type.equals("channel", ignoreCase = true) }
    }

    private fun updateAddon(addonId: String, state: AddonLoadState) {
        var old: Map<String, AddonLoadState>
        do {
            old = addonsByKey.value
        } while (!addonsByKey.compareAndSet(old, old + (addonId to state)))
    }

    /**
     * An add-on source that is gone falls back to "free", and the load states of removed add-ons
     * are dropped.
     */
    private fun dropRemovedAddons(addons: List<AddonEntity>) {
        val ids = addons.map { it.id }.toSet()
        val selected = selectedSourceKey.value
        if (selected.startsWith("addon:") && selected.removePrefix("addon:") !in ids) {
            select("free", null)
        }
        var old: Map<String, AddonLoadState>
        do {
            old = addonsByKey.value
        } while (!addonsByKey.compareAndSet(old, old.filterKeys { it in ids }))
    }
}
