/*
 * Keeps this device's row in the remote device store current for the signed-in user. start
 * collects session status changes and calls registerDevice for each authenticated status with a
 * user id. registerDevice skips the upsert when an identical fingerprint was saved under seven
 * days ago, unless appState.forceDeviceSync is set. Each successful upsert saves the fingerprint
 * and then calls removeLegacyRow to delete a stored earlier device id.
 */
package unnamed

import android.os.Build
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import com.norteren.doevstream.tablet.BuildConfig
import io.github.jan.supabase.auth.status.SessionStatus

class DeviceRegistrar(
    private val appState: AppState,
    private val remoteStore: DeviceRepository,
    private val prefs: AppPreferences,
) {
    /** Set once the process has launched [start]. */
    val started = AtomicBoolean(false)

    /**
     * Registers this device for each signed-in user; launched once per process at start (the
     * app's background task 8).
     */
    suspend fun start() {
        // collect does not return while the session flow stays active, so start suspends for as
        // long as its coroutine runs.
        remoteStore.userClient.sessionFlow.collect { status ->
            val userId = (status as? SessionStatus.Authenticated)?.session?.user?.id
                ?: remoteStore.userClient.currentUserId()
            // Only authenticated statuses register; currentUserId is used only when the
            // authenticated session has no user id.
            if (status is SessionStatus.Authenticated && userId != null) {
                registerDevice(userId, PLATFORM, BuildConfig.VERSION_NAME)
            }
        }
    }

    suspend fun registerDevice(userId: String, platform: String, appVersion: String) {
        val deviceId = prefs.getOrCreateDeviceId()
        // trim drops the edge space when one part is blank, e.g. "" and "X" give "X".
        val name = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
        val registration = DeviceRegistration(deviceId, name, platform, appVersion)
        // Any changed part, e.g. "u1|d1|Acme X|android_tv|1.3" after an update from 1.2, forces a
        // new registration.
        val fingerprint = listOf(userId, deviceId, name, platform, appVersion).joinToString("|")
        val (storedFingerprint, registeredAt) = prefs.deviceRegistration()
        val now = System.currentTimeMillis()
        val force = appState.forceDeviceSync
        // The flag is cleared before the upsert, so one forced sync is used up even if the upsert
        // fails.
        appState.forceDeviceSync = false
        // Skip while the same fingerprint was registered less than seven days ago
        if (!force && storedFingerprint == fingerprint && now - registeredAt < 604800000L && now >= registeredAt) {
            // Reached only when unforced, the fingerprint matches and registeredAt is not in the
            // future; a clock set before registeredAt re-registers.
            return
        }
        remoteStore.upsertDevice(registration, force)
            .onSuccess {
                // Saved only on success, so a failed upsert is retried on the next authenticated
                // status.
                prefs.saveDeviceRegistration(fingerprint)
                Log.d(TAG, LogRedactor.redact("device registered ($platform $appVersion)"))
                // Runs after a successful upsert, so the old row is deleted only once the new one
                // exists.
                removeLegacyRow(registration.deviceId)
            }
            .onFailure { Log.w(TAG, LogRedactor.redact("registration failed: ${it.message}")) }
    }

    suspend fun removeLegacyRow(deviceId: String) {
        // Returns when there is no previous id or it equals the current one.
        val old = prefs.previousDeviceId()?.takeIf { it != deviceId } ?: return
        remoteStore.deleteDevice(old).onSuccess {
            // Cleared only after a successful delete, so a failed delete is retried on the next
            // registration.
            prefs.clearDeviceRegistrationKey()
            Log.d(TAG, LogRedactor.redact("old per-install device row removed"))
        }
    }

    companion object {
        private const val TAG = "DeviceRegistrar"
        private const val PLATFORM = "android_tv"
    }
}
