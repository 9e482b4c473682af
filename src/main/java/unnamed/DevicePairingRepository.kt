package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom
import kotlin.coroutines.cancellation.CancellationException
import com.norteren.doevstream.tablet.ui.auth.AuthSession
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class DevicePairingRepository(val client: SupabaseClient) {
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Draws 16 symbols from 36 (A–Z, 0–9), about 82.7 bits of randomness per code.
     */
    fun randomAlphanumeric(): String {
        val chars = ('A'..'Z') + ('0'..'9')
        val rng = SecureRandom()
        return (1..16).map { chars[rng.nextInt(chars.size)] }.joinToString("")
    }

    suspend fun registerDevice(): String {
        val code = randomAlphanumeric()
        client.from("device_pairings").insert(listOf(PairingCodeRow(code)))
        return code
    }

    suspend fun createUniquePairing(name: String): CreatedPairing {
        // Trimmed and capped at 80 characters. A blank name becomes "Android TV".
        val deviceName = name.trim().take(80).ifBlank { "Android TV" }

        // Try a few times on unique violations; any other failure falls back to a plain registered code
        repeat(3) {
            val proposed = randomAlphanumeric()
            val deviceId = generateDeviceId()
            try {
                client.from("device_pairings").insert(listOf(PairingRow(proposed, deviceId, deviceName)))
                return CreatedPairing(proposed, deviceId)
            } catch (t: Throwable) {
                // If unique violation, loop and try another code; otherwise fall back
                val msg = t.message ?: ""
                // 23505 is the Postgres unique-violation SQLSTATE. The check reads only the
                // exception message, so a collision whose message lacks both markers takes the
                // fallback instead of a retry.
                if (!(msg.contains("23505") || msg.contains("duplicate key", ignoreCase = true))) {
                    // The fallback row holds only the code and returns a null deviceId. A failure
                    // of this insert is not caught here and propagates.
                    return CreatedPairing(registerDevice(), null)
                }
            }
        }
        // Reached only after three collisions in a row.
        return CreatedPairing(registerDevice(), null)
    }

    suspend fun claimPairing(code: String): AuthSession? {
        return try {
            val res = client.postgrest.rpc(
                "claim_pairing",
                buildJsonObject { put("p_token", code) }
            )
            // The RPC may return an empty body or a literal "null"
            val s = res.data
            if (s == null || s.isBlank() || s.trim() == "null") return null

            json.decodeFromString(AuthSession.serializer(), s)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            null
        }
    }

    // ---------- Pair device via Edge Function (pairingId OR shortCode) ----------

    suspend fun pairDeviceByCode(shortCode: String): Result<Unit> = runCatching {
        val res = client.functions.invoke(
            function = "pair-device",
            body = PairByCodeBody(shortCode)
        )
        // A non-2xx status becomes a failed Result carrying the status code.
        if (!res.status.isSuccess()) {
            throw IllegalStateException("pair-device failed: HTTP ${res.status.value}")
        }
    }

    suspend fun pairDeviceByPin(pairingIdStr: String): Result<Unit> = runCatching {
        val res = client.functions.invoke(
            function = "pair-device",
            body = PairByIdBody(pairingIdStr)
        )
        if (!res.status.isSuccess()) {
            throw IllegalStateException("pair-device failed: HTTP ${res.status.value}")
        }
    }
}

/** A pairing row with only its token, the fallback when no short code could be stored. */
@Serializable
class PairingCodeRow(val code: String)

/** A pairing row: [code] is the QR token, [deviceId] the short code typed on a phone. */
@Serializable
class PairingRow(
    val code: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("device_name") val deviceName: String,
)

/** What [DevicePairingRepository.createUniquePairing] made: the QR token and the short code. */
class CreatedPairing(val token: String, val displayCode: String?)

@Serializable
class PairByCodeBody(val shortCode: String)

@Serializable
class PairByIdBody(val pairingId: String)

/** The short code of a pairing: 8 symbols, shown as two groups of 4. */
fun generateDeviceId(): String {
    val chars = ('A'..'Z') + ('0'..'9')
    val rng = SecureRandom()
    return (1..8).map { chars[rng.nextInt(chars.size)] }.joinToString("")
}
