package unnamed

import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * The account's encrypted IPTV vault row: its revision, the sealed [payload] (VaultCrypto), the
 * Base64 salt and the parameters ([kdf]) of the key derivation, and the key check that tells a
 * right key from a wrong one.
 */
@Serializable
data class VaultRow(
    @SerialName("user_id") val userId: String,
    val revision: Long,
    val payload: String,
    val salt: String? = null,
    @SerialName("key_check") val keyCheck: String,
    @Serializable(with = KdfParamsSerializer::class) val kdf: KdfParams? = null,
)

/**
 * The vault of one account ([vaultId] is the user id) on the Supabase back end
 * (IptvSync.createPlaylistSource; VaultSyncManager's client).
 */
class PlaylistSource(private val postgrest: Postgrest, private val vaultId: String) {

    /** The stored vault row, or null when the account has none yet. */
    suspend fun fetch(): VaultRow? =
        postgrest.from(TABLE).select { filter { eq("user_id", vaultId) } }.decodeList<VaultRow>().firstOrNull()

    /** Deletes the account's copy. */
    suspend fun delete() {
        postgrest.from(TABLE).delete { filter { eq("user_id", vaultId) } }
    }

    /** Writes the first copy (revision 1); null when the account has one already. */
    suspend fun create(kdf: KdfParams, salt: String, keyCheck: String, payload: String): VaultRow? = try {
        postgrest.from(TABLE).insert(VaultRow(vaultId, 1L, payload, salt, keyCheck, kdf)) { select() }
            .decodeList<VaultRow>().firstOrNull()
    } catch (e: RestException) {
        if (e.statusCode == 409) null else throw e
    }

    /**
     * Replaces the copy at [revision] by [payload] at revision + 1, with a new salt, key check and
     * parameters when given; null when the stored revision is no longer [revision].
     */
    suspend fun upload(revision: Long, payload: String, salt: String?, keyCheck: String?, kdf: KdfParams?): VaultRow? {
        val values = buildJsonObject {
            put("revision", revision + 1)
            put("payload", payload)
            if (salt != null) put("salt", salt)
            if (keyCheck != null) put("key_check", keyCheck)
            if (kdf != null) put("kdf", syncJson().encodeToJsonElement(KdfParamsSerializer, kdf))
        }
        return postgrest.from(TABLE).update(values) {
            select()
            filter {
                eq("user_id", vaultId)
                eq("revision", revision)
            }
        }.decodeList<VaultRow>().firstOrNull()
    }

    companion object {
        const val TABLE = "iptv_vaults"
    }
}
