/*
 * Writes, reads and deletes the signed-in user's rows in the Supabase "devices" table. Rows are
 * keyed by user id and device id. Each call wraps its work in runCatching and reports errors as a
 * failed Result instead of throwing. A missing user id fails every call with "Not authenticated".
 * When an upsert or delete fails with an error OfflineHelper deems retryable, the operation goes
 * to the SyncQueue as a serialized payload; reads are never queued.
 */
package unnamed

import com.norteren.doevstream.core.supabase.RemoteDevice
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class DeviceRepository(
    private val dbClient: SupabaseClient,
    val userClient: AuthRepository2,
    private val awcommandsHelper: SyncQueue
) {
    /**
     * Upserts one row. The debug flag only picks which serializable row class is sent; both carry
     * the same five fields.
     */
    suspend fun upsertDevice(device: DeviceRegistration, debug: Boolean): Result<Unit> {
        val result = runCatching {
            val userID = userClient.currentUserId() ?: throw IllegalStateException("Not authenticated")

            val connection = dbClient.from("devices")
            if (debug) {
                connection.upsert(
                    listOf(DebugControlRequest(userID, device.deviceId, device.deviceName, device.platform, device.appVersion))
                ) {
                    // A row whose user_id and device_id pair already exists is updated in place
                    // rather than rejected as a duplicate.
                    onConflict = "user_id,device_id"
                }
            } else {
                connection.upsert(
                    listOf(RemoteDevice(userID, device.deviceId, device.deviceName, device.platform, device.appVersion))
                ) {
                    onConflict = "user_id,device_id"
                }
            }
        }
        result.onFailure { upsertError ->
            // Only failures the sync queue can retry later are queued
            if (!OfflineHelper.isRetryable(upsertError)) return@onFailure
            // Nothing is queued if no user id is available now; the queued copy is always a
            // RemoteDevice, even in debug mode.
            val userID = userClient.currentUserId() ?: return@onFailure
            val anything = RemoteDevice(userID, device.deviceId, device.deviceName, device.platform, device.appVersion)

            // The upsert is queued with the encoded row as data and no key payload; deletes are
            // queued the other way round.
            awcommandsHelper.enqueue(
                "upsert",
                "devices",
                OfflineHelper.json().encodeToString(RemoteDevice.serializer(), anything),
                null
            )
        }
        // Drops the upsert's return value, so callers see success or the original failure even
        // when a retry was queued.
        return result.map { }
    }

    /**
     * Returns all of the current user's device rows, most recently seen first. Failures, including
     * a missing login, come back as a failed Result and are not queued.
     */
    suspend fun getDevices(): Result<List<RemoteDevice>> = runCatching {
        val userID = userClient.currentUserId() ?: throw IllegalStateException("Not authenticated")

        val deviceCol = dbClient.from("devices")
        val response = deviceCol.select {
            filter {
                eq("user_id", userID)
            }
            order(column = "last_seen", order = Order.DESCENDING)
        }.decodeList<RemoteDevice>()

        response
    }

    suspend fun deleteDevice(deviceId: String): Result<Unit> {
        val result = runCatching {
            val userID = userClient.currentUserId() ?: throw IllegalStateException("Not authenticated")
            val deviceCol = dbClient.from("devices")

            // Both filters together limit the delete to this user's row with the given device id.
            deviceCol.delete {
                filter {
                    eq("user_id", userID)
                    eq("device_id", deviceId)
                }
            }
        }
        result.onFailure { deleteError ->
            // Only failures the sync queue can retry later are queued
            if (OfflineHelper.isRetryable(deleteError)) {
                awcommandsHelper.enqueue(
                    "delete",
                    "devices",
                    "",
                    OfflineHelper.json().encodeToString(DeviceIdPayload.serializer(), DeviceIdPayload(deviceId))
                )
            }
        }
        return result.map { }
    }

}

/** This device as [DeviceRegistrar] registers it. */
class DeviceRegistration(val deviceId: String, val deviceName: String, val platform: String, val appVersion: String)

/** The devices row written by a forced registration. */
@Serializable
class DebugControlRequest(
    @SerialName("user_id") val userId: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("device_name") val deviceName: String,
    val platform: String,
    @SerialName("app_version") val appVersion: String,
)

/** The row key of a queued devices delete. */
@Serializable
class DeviceIdPayload(@SerialName("device_id") val deviceId: String)
