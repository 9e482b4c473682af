/*
 * Exercises VpnStartup.create against the VPN manager's settings store. A profile is imported from
 * the config text, auto-connect and enabled are set, and startup must bring the tunnel up. The
 * active id is then pointed at a profile that does not exist, and a second startup must switch
 * enabled off.
 */
package unnamed

import android.app.Application
import com.norteren.doevstream.feature.vpn.VpnStartup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** VpnStartup at process start: an imported profile with auto-connect turned on is connected; a lost profile turns the VPN off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnAutostartTest {
    /**
     * A complete WireGuard text whose endpoint is on loopback, so no outside host is contacted.
     */
    private val config = "[Interface]\nPrivateKey = yAup8SN+mJEFao15oed8vzBId+xv2aVTQvLJtJ7mBbs=\nAddress = 10.0.0.2/32\n" +
        "DNS = 1.1.1.1\n\n[Peer]\nPublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=\n" +
        "AllowedIPs = 0.0.0.0/0\nEndpoint = 127.0.0.1:51820\n"

    @Test
    fun autostartConnectsTheActiveProfile() {
        val context = RuntimeEnvironment.getApplication()
        val manager = WireGuardVpnManager.instance(context)
        val store = manager.settingsStore
        VpnProfileStore.createProfile(store, "", config)
        store.updateSettings(ActionDispatcher(22, true)) // the settings' auto-connect toggle (ToggleActionHandler 3)
        store.updateSettings { (it as VpnState).copy(enabled = true) }

        VpnStartup().create(context)
        // Connecting is asynchronous: this waits for the first ConnectedState on statusState and
        // fails if none arrives within 10 s.
        runBlocking { withTimeout(10_000) { manager.statusState.first { it is ConnectedState } } }
        assertTrue(manager.tunnelUp)

        // No profile has the id "gone".
        store.updateSettings { (it as VpnState).copy(active = "gone") }
        VpnStartup().create(context)
        // Startup turns the VPN off but leaves the dangling active id as it was.
        assertFalse((store.settingsFlow.value as VpnState).enabled)
        assertEquals("gone", (store.settingsFlow.value as VpnState).active)
    }
}
