package unnamed

import com.norteren.doevstream.core.supabase.RemoteDevice
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

class DeviceRepository(
    private val dbClient: SupabaseClient,
    private val userClient: AuthSession,
    private val awcommandsHelper: SyncQueue
) {
    suspend fun upsertDevice(device: DeviceRequest, debug: Boolean): Result<Unit> {
        val result = runCatching {
            val userID = userClient.getUserId() ?: throw IllegalStateException("Not authenticated")

            val connection = dbClient.from("devices")
            // Both branches write the same table with the same conflict key, so repeated calls
            // update one row per user and device.
            if (debug) {
                connection.upsert(
                    listOf(DebugControlRequest(userID, device.deviceId, device.deviceName, device.platform, device.appVersion))
                ) {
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
            if (!SyncUtils.shouldQueue(upsertError)) return@onFailure
            // Nothing is queued if no user id is available now; the queued copy is always a
            // RemoteDevice, even in debug mode.
            val userID = userClient.getUserId() ?: return@onFailure
            val anything = RemoteDevice(userID, device.deviceId, device.deviceName, device.platform, device.appVersion)

            awcommandsHelper.enqueue(
                "upsert",
                "devices",
                SyncUtils.json().encodeToString(RemoteDevice.serializer(), anything),
                null
            )
        }
        // The original failure is still returned even when the write was queued.
        return result.map { }
    }

    suspend fun getDevices(): Result<List<RemoteDevice>> = runCatching {
        val userID = userClient.getUserId() ?: throw IllegalStateException("Not authenticated")

        val deviceCol = dbClient.from("devices")
        val response = deviceCol.select {
            filter {
                eq("user_id", userID)
            }
            // Newest last_seen first.
            order(column = "last_seen", order = Order.DESCENDING)
        }.decodeList<RemoteDevice>()

        response
    }

    suspend fun deleteDevice(deviceId: String): Result<Unit> {
        val result = runCatching {
            val userID = userClient.getUserId() ?: throw IllegalStateException("Not authenticated")
            val deviceCol = dbClient.from("devices")

            deviceCol.delete {
                filter {
                    // Matching user_id as well limits deletion to the caller's own device.
                    eq("user_id", userID)
                    eq("device_id", deviceId)
                }
            }
        }
        result.onFailure { deleteError ->
            // Only failures the sync queue can retry later are queued
            if (SyncUtils.shouldQueue(deleteError)) {
                // Delete carries an empty body; the device id goes in the last argument.
                awcommandsHelper.enqueue(
                    "delete",
                    "devices",
                    "",
                    SyncUtils.json().encodeToString(DeviceIdPayload.serializer(), DeviceIdPayload(deviceId))
                )
            }
        }
        return result.map { }
    }

}
