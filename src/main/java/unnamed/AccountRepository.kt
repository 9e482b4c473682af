package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The signed-in account's row of the `profiles` table, which holds the Kids-mode app PIN
 * (kids_pin_hash). A write that fails for a retryable reason is queued and replayed by
 * [SyncQueue] ("upsert:profiles").
 */
class AccountRepository(
    private val client: SupabaseClient,
    private val requester: SyncQueue,
) {
    private val _syncedAppPin = MutableStateFlow<String?>(null)

    /** The PIN last read from or written to the server; null when none is known. */
    val syncedAppPin: StateFlow<String?> = _syncedAppPin.asStateFlow()

    /** Reads the account's PIN; success with null when none is set. */
    suspend fun getAppPin(): Result<String?> = runCatching {
        val userId = client.auth.currentUserOrNull()?.id
            ?: throw IllegalStateException("Not authenticated")
        val rows = client.from("profiles")
            .select { filter { eq("id", userId) } }
            .data
        val pin = OfflineHelper.json().decodeFromString(ListSerializer(rowSerializer), rows).firstOrNull()?.kidsPinHash
        _syncedAppPin.value = pin
        pin
    }

    /** Stores [pin] as the account's PIN; null removes it. */
    suspend fun setAppPin(pin: String?): Result<Unit> {
        val userId = client.auth.currentUserOrNull()?.id
            ?: return Result.failure(IllegalStateException("Not authenticated"))
        val result = runCatching {
            client.from("profiles")
                .update({ set("kids_pin_hash", pin) }) { filter { eq("id", userId) } }
            Unit
        }
        if (result.isSuccess) _syncedAppPin.value = pin
        if (result.isFailure && OfflineHelper.isRetryable(result.exceptionOrNull()!!)) {
            requester.enqueue(
                opType = "upsert",
                tableName = "profiles",
                payloadJson = OfflineHelper.json().encodeToString(rowSerializer, RemoteAccountProfile(userId, pin)),
                rowKeyJson = null,
            )
        }
        return result
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        val rowSerializer = RemoteAccountProfileSerializer.INSTANCE as KSerializer<RemoteAccountProfile>
    }
}
