package unnamed

import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.norteren.doevstream.tablet.navigation.TvScreen
import com.norteren.doevstream.tablet.navigation.sessionRouteCheck
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.auth.user.UserSession
import java.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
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
 * online in front goes offline as soon as the network goes away (its connectivity collector, NetworkStatusCollector);
 * back online, the TV host that starts anew on Loading takes a user with an active profile to Home.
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

    @OptIn(ExperimentalTime::class)
    @Test
    fun backOnlineTheNewTvHostGoesHome() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val profiles = ViewModelFactory(appGraphWithProfile(app), null, 33).get() as ProfileSelectorViewModel
        // TvNavHost composed anew after offline mode: its NavHost on Loading, the session signed in.
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(TvScreen.Loading.route) {
                listOf(TvScreen.Loading, TvScreen.ProfileSelector, TvScreen.Home).forEach { composable(it.route) {} }
            }
        }
        val session = SessionStatus.Authenticated(UserSession(accessToken = "a.b.c", refreshToken = "r", expiresIn = 3600, tokenType = "bearer", user = null))

        runBlocking { sessionRouteCheck(nav, true, profiles, app, mutableStateOf(session)) }

        assertEquals(TvScreen.Home.route, nav.currentDestination?.route)
        assertEquals(null, nav.previousBackStackEntry)
    }

    @Test
    fun theLinkBackWithoutTheBackEndStaysOffline() {
        val app = RuntimeEnvironment.getApplication() as DoevStreamApp
        val manager = (app.generatedComponent() as SingletonComponentImpl).offlineModeManagerProvider.get() as OfflineModeManager
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLost(network) }
        manager.pendingSwitch = true
        manager.offlineEnabled = true
        manager.onConnectivityChanged()
        shadowOf(Looper.getMainLooper()).idle()

        // The link comes back, but nothing answers at the back end's address: every probe fails.
        shadowOf(connectivity).setDefaultNetworkActive(true)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onAvailable(network) }
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }

        assertEquals(ConnectionMode.OFFLINE, manager.modeView.value)
        assertEquals(OfflineReason.OFFLINE, manager.reasonView.value)
    }
}
