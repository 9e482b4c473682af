/*
 * Wraps two server tables for handing data to another device: sessions carrying a device name and
 * public key, and payloads holding ciphertext keyed by session id. Each call runs inside
 * runCatching and returns a Result instead of throwing. The session calls and sendPayload first
 * require a subject from the auth repository, and sendPayload encrypts to the session's public key
 * before inserting.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class IptvHandoffRepository(
    private val context: Context,
    private val client: SupabaseClient,
    private val auth: AuthRepository2,
) {
    private val json = Json { ignoreUnknownKeys = true }

    private val deviceColumns = arrayOf("id", "device_name", "public_key", "expires_at").joinToString(",")
    private val payloadColumns = arrayOf("session_id", "ciphertext").joinToString(",")

    /** Pobierz nazwę urządzenia (próba device_name, fallback manufacturer + model). */
    fun getDeviceName(): String {
        // runCatching turns any exception from reading the global setting into null, which falls
        // through to the manufacturer and model fallback. Both results are trimmed and capped at
        // 100 characters.
        val systemName = runCatching {
            android.provider.Settings.Global.getString(context.contentResolver, "device_name")
        }.getOrNull()
        if (!systemName.isNullOrBlank()) return systemName.trim().take(100)

        val model = "${Build.MANUFACTURER} ${Build.MODEL}"
        return model.trim().take(100)
    }

    /** Utwórz sesję dla nowego urządzenia. */
    suspend fun createSession(publicKey: String): Result<HandoffSessionRow> = runCatching {
        // Throwing here becomes a failed Result, and onFailure logs only the exception's class
        // name through LogRedactor.redact.
        if (auth.getSubject() == null) throw IllegalStateException("Not authenticated")
        // Inserting with a select returns the stored row in deviceColumns form, and first() throws
        // on an empty reply, which also ends as a failure.
        val rows = client.from("iptv_handoff_sessions").insert(listOf(NewSessionRow(getDeviceName(), publicKey))) { select(Columns.raw(deviceColumns)) }.decodeList<HandoffSessionRow>()
        rows.first()
    }.onFailure { Log.w("IptvHandoff", LogRedactor.redact("session create failed: ${it.javaClass.simpleName}")) }

    /** Lista sesji, od najnowszych. */
    suspend fun listSessions(): Result<List<HandoffSessionRow>> = runCatching {
        if (auth.getSubject() == null) throw IllegalStateException("Not authenticated")
        client.from("iptv_handoff_sessions").select(Columns.raw(deviceColumns)) { order("created_at", Order.DESCENDING) }.decodeList<HandoffSessionRow>()
    }.onFailure { Log.w("IptvHandoff", LogRedactor.redact("list failed: ${it.javaClass.simpleName}")) }

    /** Usuń sesję urządzenia. */
    suspend fun deleteSession(sessionId: String): Result<Unit> = runCatching {
        // NonCancellable lets the auth check and delete finish even if the calling coroutine is
        // cancelled mid-call.
        withContext(NonCancellable) {
            if (auth.getSubject() == null) throw IllegalStateException("Not authenticated")
            client.from("iptv_handoff_sessions").delete { filter { eq("id", sessionId) } }
        }
    }

    /** Wyślij zaszyfrowaną wiadomość. */
    suspend fun sendPayload(session: HandoffSessionRow, payload: HandoffPayload): Result<Unit> = runCatching<Unit> {
        if (auth.getSubject() == null) throw IllegalStateException("Not authenticated")

        val plaintext = json.encodeToString(payload).toByteArray(Charsets.UTF_8)
        val ciphertext = try {
            // The session's public key is stored as base64, so a malformed value throws here and
            // goes straight to the finally block.
            val pubBytes = java.util.Base64.getDecoder().decode(session.publicKey)
            EciesHandoff.encrypt(
                EciesHandoff.decodePublicKey(pubBytes),
                session.id,
                plaintext,
            )
        } finally {
            // The serialized plaintext is zeroed whether encryption succeeds or throws.
            plaintext.fill(0)
        }

        val base64 = java.util.Base64.getEncoder().encodeToString(ciphertext)
        // The limit counts encoded characters. 12288 ciphertext bytes encode to exactly 16384 and
        // pass, while 12289 bytes become 16388 and are rejected before any insert.
        if (base64.length > 16384) throw IllegalArgumentException("too_large")

        client.from("iptv_handoff_payloads")
            .insert(listOf(PayloadRow(session.id, base64)))
       }.onFailure { Log.w("IptvHandoff", LogRedactor.redact("send failed: ${it.javaClass.simpleName}")) }

    /** Pobierz zaszyfrowany payload. */
    suspend fun getPayload(sessionId: String): Result<PayloadRow?> = runCatching {
        client.from("iptv_handoff_payloads")
            .select(Columns.raw(payloadColumns)) { filter { eq("session_id", sessionId) } }.decodeList<PayloadRow>()
            .firstOrNull()
    }

    /** Sprawdź czy sesja wciąż istnieje. */
    suspend fun sessionExists(sessionId: String): Result<Boolean> = runCatching {
        val rows = client.from("iptv_handoff_sessions")
            .select(Columns.raw("id")) { filter { eq("id", sessionId) } }.decodeList<JsonObject>()
        // A failed query yields a failed Result, not false.
        rows.isNotEmpty()
    }
}
