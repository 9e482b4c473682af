/*
 * Backs a screen that lists VPN profiles, shows the tunnel status and edits the profile list.
 * Profile and settings flows come from the VpnProfileStore, status flows from the
 * WireGuardVpnManager, and uiState from the IptvSync status. Delete and rename rewrite the whole
 * profile list while holding the store's monitor, then emit on its eventChannel. After a delete,
 * the manager may switch the tunnel to the new active profile or disconnect it.
 */
package unnamed

import android.content.Context

import java.util.ArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * uiState is built once in init from the IPTV sync status: true while sync is on.
 */
class AboutViewModel(val context: Context, val repository: VpnProfileStore, val reviewStore: WireGuardVpnManager, settings: IptvSync) : ViewModel() {
    val accountFlow: StateFlow<*> = repository.profilesFlow
    val profileFlow: StateFlow<*> = repository.settingsFlow
    val statusFlow: StateFlow<*> = reviewStore.statusState
    val settingsFlow: StateFlow<*> = reviewStore.statusState
    /**
     * Holds the reason of a Failed status and null for any other status. Eagerly starts collecting
     * at once, so the value stays current even with no collectors.
     */
    val premiumFlow: StateFlow<*> = reviewStore.statusState.map { (it as? VpnStatus.Failed)?.reason }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val uiState: StateFlow<*>

    /** A dialog of the VPN settings that a kill-switch change closes (ToggleActionHandler). */
    @JvmField val showRateDialog = MutableStateFlow(false)

    init {
        val playlists = settings.syncStatus
        val filtered = playlists.map { it is SyncSynced }
        val scope = viewModelScope
        val initial = settings.syncStatus.value is SyncSynced
        // The initial value reflects whether syncStatus held SyncSynced when the model was
        // built.
        uiState = filtered.stateIn(scope, SharingStarted.Eagerly, initial)
    }

    /**
     * Returns the parse error for value, or null once the profile is stored. A parse error stores
     * nothing.
     */
    fun saveProfile(name: String, value: String): ConfigError? {
        // The parsed config is thrown away here, so parsing only validates. A ConfigException
        // yields its value, and any other exception propagates.
        val error = try {
            ConfigParser.parseConfig(value)
            null
        } catch (e: ConfigException) {
            e.value
        }
        if (error != null) {
            return error
        }

        // With a blank name the label comes from the config's endpoint summary. For example, a
        // name of "  " whose summary throws ends up labelled "VPN".
        val label = if (name.isBlank()) {
            try {
                ConfigParser.summarizeEndpoint(ConfigParser.parseConfig(value)).name
            } catch (e: Throwable) {
                e
            }
        } else {
            name
        }
        // label holds either a String or the caught Throwable, so the Throwable case is swapped
        // for the fallback before the cast.
        VpnProfileStore.createProfile(repository, (if (label is Throwable) "VPN" else label) as String, value)
        return null
    }

    fun resetState() {
        val manager = reviewStore
        // The error clears: the status falls back to what the tunnel is, then is read again from the backend.
        manager.statusState.value = if (manager.tunnelUp) manager.connectedState() else VpnStatus.Disconnected
        // updateStatus is launched in the manager's own scope rather than viewModelScope.
        manager.scope.launch { manager.updateStatus() }
    }

    fun refresh() {
        // Called once the VPN permission is granted: the active profile's tunnel is brought up.
        viewModelScope.launch { reviewStore.connect(false) }
    }

    /**
     * Returns the asset's text, or "" if opening or reading it throws; use closes the reader in
     * both cases.
     */
    fun readLicense(): String {
        val text = try {
            context.assets.open("licenses/apache-2.0.txt").bufferedReader(Charsets.UTF_8).use { reader ->
                reader.readText()
            }
        } catch (e: Throwable) {
            e
        }
        return (if (text is Throwable) "" else text) as String
    }

    fun deleteProfile(name: String) {
        // Read before the locked block, because that block may change the active id.
        val wasActive = (repository.settingsFlow.value as VpnState).active == name
        val store = repository
        val currentTimeMillis = System.currentTimeMillis()
        synchronized(store) {
            // Nothing is removed: the matching profile is kept in place, so the list keeps its
            // size.
            val iterable = store.loadProfiles() as List<VpnProfile>
            val list = ArrayList<VpnProfile>(iterable.size)
            for (profile in iterable) {
                var item = profile
                if (item.id == name) {
                    // The matching entry stays in the list as a hidden copy stamped with the
                    // current time.
                    item = item.copy(updatedAt = currentTimeMillis, hidden = true)
                }
                list.add(item)
            }
            store.saveProfiles(list)
            // If the deleted id is still active, the active id moves to the first entry of
            // profilesState, or null when that list is empty.
            if ((store.settingsState.value as VpnState).active == name) {
                val first = (store.profilesState.value as List<*>).firstOrNull() as VpnProfile?
                val nextName = first?.id
                store.updateSettings(DeleteAction(nextName, 0.toByte()))
            }
            store.eventChannel.tryEmit(kotlin.Unit)
        }
        // Only when the deleted profile was active and the VPN is enabled: the tunnel stays on
        // only if the new active id resolves to a profile.
        if (wasActive && (repository.settingsFlow.value as VpnState).enabled) {
            val manager = reviewStore
            val profiles = repository
            manager.setTunnelEnabled(profiles.findProfile((profiles.settingsFlow.value as VpnState).active) != null)
        }
        // No profiles left while the VPN is enabled ends in a disconnect.
        if ((repository.profilesFlow.value as List<*>).isEmpty() && (repository.settingsFlow.value as VpnState).enabled) {
            reviewStore.disconnect()
        }
    }

    fun renameProfile(name: String, newName: String) {
        val store = repository
        val currentTimeMillis = System.currentTimeMillis()
        synchronized(store) {
            // The name is trimmed and cut to 60 characters. For example, "  Home  " becomes
            // "Home". An all-blank name returns early with nothing saved and no event emitted.
            val trimmed = newName.trim().take(60)
            if (trimmed.length == 0) {
                return@synchronized
            }
            val iterable = store.loadProfiles() as List<VpnProfile>
            val list = ArrayList<VpnProfile>(iterable.size)
            for (profile in iterable) {
                var item = profile
                // Only visible profiles with that id are renamed.
                if (item.id == name && !item.hidden) {
                    item = item.copy(name = trimmed, updatedAt = currentTimeMillis)
                }
                list.add(item)
            }
            store.saveProfiles(list)
            store.eventChannel.tryEmit(kotlin.Unit)
        }
    }

    /**
     * The settings change goes in first, and then the tunnel is turned on unconditionally.
     */
    fun addEntry(config: VpnMode) {
        val store = repository
        store.updateSettings(AddEntryAction(config, 17.toByte()))
        reviewStore.setTunnelEnabled(true)
    }
}
