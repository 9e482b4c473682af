package unnamed

import kotlinx.serialization.json.JsonElement

/** A part of the device's settings that IptvSync carries in the vault beside the playlists (IptvSync.sectionSource). */
interface SyncSection {
    /** The local value to send, or null when this device does not sync the section. */
    fun read(): JsonElement?

    /** Stores a value received from the vault. */
    fun apply(raw: JsonElement)
}

/**
 * The VPN profiles as the vault's "vpn" key holds them (VpnVaultData: the version and every
 * profile, hidden ones included, so deletions travel too). Only sent while the store's sync
 * setting is on.
 */
class VpnSyncSection(private val store: VpnProfileStore) : SyncSection {
    override fun read(): JsonElement? {
        if (!(store.settingsFlow.value as VpnState).sync) return null
        return VpnHelper.json.encodeToJsonElement(VpnVaultData.Companion.serializer(), VpnVaultData(store.loadProfiles()))
    }

    override fun apply(raw: JsonElement) {
        val data = VpnHelper.decode(raw) ?: return
        store.saveProfiles(data.configs)
    }
}

/** The sections of the vault, as the graph hands them to IptvSync and the hand-off view model. */
object StoreStates {
    @JvmStatic
    fun stateOf(store: VpnProfileStore): SyncSection = VpnSyncSection(store)
}
