package unnamed

import kotlinx.serialization.Serializable

/** One stored WireGuard profile: its name and config text; hidden ones stay stored but are not listed. */
@Serializable
data class VpnProfile(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val config: String,
    @JvmField val updatedAt: Long,
    @JvmField val hidden: Boolean,
)
