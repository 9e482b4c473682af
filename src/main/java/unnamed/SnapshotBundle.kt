package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

/**
 * The plain content of the encrypted IPTV vault (VaultCrypto seals it): the playlists with their
 * tombstones, every profile's device-only channel marks, and [extras], the further top-level keys
 * of the JSON ("vpn"), which VaultCrypto keeps beside the reserved keys "schema", "playlists"
 * and "marks".
 */
@Serializable
data class SnapshotBundle(
    val schema: Int = 1,
    @SerialName("playlists") val sections: List<SectionDefaults> = emptyList(),
    val marks: Map<String, ChannelMarks> = emptyMap(),
    @Transient val extras: Map<String, JsonElement> = emptyMap(),
) {
    companion object {
        /** [bundle] with [extras] as its further keys (VaultCrypto.decryptPayload). */
        @JvmStatic
        fun withData(bundle: SnapshotBundle, extras: Map<String, JsonElement>): SnapshotBundle = bundle.copy(extras = extras)
    }
}
