package unnamed

import android.net.ConnectivityManager
import android.os.Looper
import com.norteren.doevstream.DoevStreamApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * OfflineModeManager from the app's graph: a start whose device has no network (lost) settles in offline mode; an app
 * online in front goes offline as soon as the network goes away (its connectivity collector, NetworkStatusCollector).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class OfflineStartTest {
    @Test
    fun aStartWithoutNetworkIsOffline() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val component = app.generatedComponent() as SingletonComponentImpl
        val manager = component.offlineModeManagerProvider.get() as OfflineModeManager
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // The device's network goes away: the connectivity service tells the registered callbacks.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }

        // The activity's resume with a signed-in user (DownloadsScreenUpdate.update).
        manager.pendingSwitch = true
        manager.offlineEnabled = true
        manager.onConnectivityChanged()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConnectionMode.OFFLINE, manager.modeView.value)
        assertEquals(OfflineReason.OFFLINE, manager.reasonView.value)
    }

    @Test
    fun aNetworkLostWhileOnlineSwitchesToOfflineMode() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val manager = (app.generatedComponent() as SingletonComponentImpl).offlineModeManagerProvider.get() as OfflineModeManager
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(network) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionMode.ONLINE, manager.modeView.value)
        // A signed-in user's screen in front (DownloadsScreenUpdate.update and ReportScreen).
        manager.pendingSwitch = true
        manager.offlineEnabled = true
        manager.savedSource = "tv_home|Home"

        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ConnectionMode.OFFLINE, manager.modeView.value)
    }
}
