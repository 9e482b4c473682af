package unnamed

import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account's encrypted IPTV vault row: its revision, the sealed [payload] (VaultCrypto), the
 * Base64 salt of the key derivation and the key check that tells a right key from a wrong one.
 */
@Serializable
data class VaultRow(
    @SerialName("user_id") val userId: String,
    val revision: Long,
    val payload: String,
    val salt: String? = null,
    @SerialName("key_check") val keyCheck: String,
)

/** The vault of one account ([vaultId] is the user id) on the Supabase back end (IptvSync.createPlaylistSource). */
class PlaylistSource(private val postgrest: Postgrest, private val vaultId: String) {

    /** The stored vault row, or null when the account has none yet. */
    suspend fun fetch(): VaultRow? =
        postgrest.from(TABLE).select { filter { eq("user_id", vaultId) } }.decodeList<VaultRow>().firstOrNull()

    companion object {
        const val TABLE = "iptv_vaults"
    }
}
