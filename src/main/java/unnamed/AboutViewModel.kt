package unnamed

import android.content.Context

import java.util.ArrayList
import androidx.lifecycle.ViewModel

/**
 * uiState is built once in init from the playlist store.
 */
class AboutViewModel(val context: Context, val repository: VpnProfileStore, val reviewStore: WireGuardVpnManager, settings: IptvSync) : ViewModel() {
    val accountFlow: StateHolder = repository.profilesFlow
    val profileFlow: StateHolder = repository.settingsFlow
    val statusFlow: StateHolder = reviewStore.status
    val settingsFlow: StateHolder = reviewStore.statusState
    val premiumFlow: StateHolder = reviewStore.errorState
    val uiState: StateHolder

    init {
        val playlists = settings.playlistStore
        val filtered = FlowFilter(playlists, 10.toByte())
        val scope = CoroutineUtils.viewModelScope(this)
        val initial = settings.syncStatus.value is AddonSyncManager
        // The initial value reflects whether syncStatus held an AddonSyncManager when the model
        // was built.
        uiState = CoroutineUtils.stateIn(filtered, scope, SharingStartPolicy, initial)
    }

    /**
     * Returns the parse error when value is not a valid config, otherwise saves the profile and
     * returns null.
     */
    fun saveProfile(name: String, value: String): ConfigError? {
        val error = try {
            ConfigParser.parseConfig(value)
            null
        } catch (e: ConfigException) {
            e.value
        }
        if (error != null) {
            return error
        }

        // A blank name falls back to the endpoint name, and to "VPN" if parsing or summarizing
        // throws.
        val label = if (StringUtils.isBlank(name)) {
            try {
                ConfigParser.summarizeEndpoint(ConfigParser.parseConfig(value)).name
            } catch (e: Throwable) {
                Failure(e)
            }
        } else {
            name
        }
        VpnProfileStore.createProfile(repository, (if (label is Failure) "VPN" else label) as String, value)
        return null
    }

    fun resetState() {
        val manager = reviewStore
        manager.errorSource.value = IdleState
        CoroutineUtils.launch(manager.scope, null, null, VpnResetTask(manager, null), 3)
    }

    fun refresh() {
        CoroutineUtils.launch(CoroutineUtils.viewModelScope(this), null, null, ViewModelAction(12.toByte(), null, this), 3)
    }

    fun readLicense(): String {
        val text = try {
            // A missing or unreadable asset yields an empty string instead of an exception.
            context.assets.open("licenses/apache-2.0.txt").bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText()
            }
        } catch (e: Throwable) {
            Failure(e)
        }
        return (if (text is Failure) "" else text) as String
    }

    fun deleteProfile(name: String) {
        // Read before the store is changed, because the active profile may be switched below.
        val wasActive = (repository.settingsFlow.state.value as VpnSettings).active == name
        val store = repository
        val currentTimeMillis = System.currentTimeMillis()
        // Reading, rewriting and signalling happen under the store lock so concurrent edits cannot
        // interleave.
        synchronized(store) {
            val iterable = store.profiles()
            val list = ArrayList<VpnProfile>(CollectionUtils.mapTo(iterable, 10))
            for (profile in iterable) {
                var item = profile
                if (item.name == name) {
                    // The matching entry stays in the list as a copy with an empty name and the
                    // current time.
                    item = VpnProfile.copy(item, "", currentTimeMillis, 1)
                }
                list.add(item)
            }
            store.saveProfiles(list)
            // If the deleted profile was active, the first remaining profile becomes active, or
            // null when none is left.
            if ((store.settingsState.value as VpnSettings).active == name) {
                val first = ListUtils.firstOrNull(store.profilesState.value as List<*>) as VpnProfile?
                val nextName = first?.name
                store.update(DeleteAction(nextName, 0.toByte()))
            }
            store.eventChannel.trySend(kotlin.Unit)
        }
        // The tunnel stays enabled only if the newly active profile can be found.
        if (wasActive && (repository.settingsFlow.state.value as VpnSettings).enabled) {
            val manager = reviewStore
            val profiles = repository
            manager.setTunnelEnabled(profiles.findProfile((profiles.settingsFlow.state.value as VpnSettings).active) != null)
        }
        // Once no profiles remain, an enabled tunnel is disconnected.
        if ((repository.profilesFlow.state.value as List<*>).isEmpty() && (repository.settingsFlow.state.value as VpnSettings).enabled) {
            reviewStore.disconnect()
        }
    }

    fun renameProfile(name: String, newName: String) {
        val store = repository
        val currentTimeMillis = System.currentTimeMillis()
        synchronized(store) {
            // For example, "  Home  " becomes "Home", names are cut to 60 characters, and an empty
            // result changes nothing.
            val trimmed = StringUtils.take(60, StringUtils.trim(newName).toString())
            if (trimmed.length == 0) {
                return@synchronized
            }
            val iterable = store.profiles()
            val list = ArrayList<VpnProfile>(CollectionUtils.mapTo(iterable, 10))
            for (profile in iterable) {
                var item = profile
                // Only disabled profiles with the old name are renamed.
                if (item.name == name && !item.enabled) {
                    item = VpnProfile.copy(item, trimmed, currentTimeMillis, 21)
                }
                list.add(item)
            }
            store.saveProfiles(list)
            store.eventChannel.trySend(kotlin.Unit)
        }
    }

    fun addEntry(config: Config) {
        val store = repository
        store.update(AddEntryAction(config, 17.toByte()))
        // Adding an entry always turns the tunnel on.
        reviewStore.setTunnelEnabled(true)
    }
}
