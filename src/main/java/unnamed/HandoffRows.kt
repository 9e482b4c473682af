package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A hand-off session of the "iptv_handoff_sessions" table: the receiving device's name and P-256 public key (Base64). */
@Serializable
data class HandoffSessionRow(
    val id: String,
    @SerialName("device_name") val deviceName: String? = null,
    @SerialName("public_key") val publicKey: String,
    @SerialName("expires_at") val expiresAt: String? = null,
)

/** The insert of a new session. */
@Serializable
data class NewSessionRow(
    @SerialName("device_name") val deviceName: String,
    @SerialName("public_key") val publicKey: String,
)

/** An encrypted payload of the "iptv_handoff_payloads" table (Base64 of EciesHandoff.encrypt). */
@Serializable
data class PayloadRow(
    @SerialName("session_id") val sessionId: String,
    val ciphertext: String,
)

/** What one device hands to another: a playlist's name and source. */
@Serializable
data class HandoffPayload(
    val name: String,
    val source: PlaylistSettings,
)

/** The wall clock, as HandoffSessionCipher reads it. */
object ClockSource {
    @JvmField
    val SYSTEM: () -> Long = { System.currentTimeMillis() }
}
