package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * At app start, removes the devices row an earlier install registered under its own per-install
 * id (DeviceRegistrar.removeLegacyRow), also when this start registers nothing.
 */
class LegacyTabletDeviceCleanup(
    private val registrar: DeviceRegistrar,
    private val prefs: AppPreferences,
) {
    fun start(scope: CoroutineScope) {
        scope.launch { registrar.removeLegacyRow(prefs.getOrCreateDeviceId()) }
    }
}
