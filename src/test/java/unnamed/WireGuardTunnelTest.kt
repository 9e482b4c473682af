/*
 * Creates a profile from a WireGuard config text through the manager's settings store, checks that
 * the store made it the active one, then connects and expects the manager's tunnel flag, a running
 * tunnel name on its backend and a Connected status naming the profile.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A saved profile connects: the tunnel comes up on the backend and the status reads Connected on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WireGuardTunnelTest {
    @Test
    fun createdProfileConnects() {
        val context = RuntimeEnvironment.getApplication()
        val manager = WireGuardVpnManager.instance(context)
        val config = "[Interface]\nPrivateKey = yAup8SN+mJEFao15oed8vzBId+xv2aVTQvLJtJ7mBbs=\nAddress = 10.0.0.2/32\n" +
            "DNS = 1.1.1.1\n\n[Peer]\nPublicKey = xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg=\n" +
            "AllowedIPs = 0.0.0.0/0\nEndpoint = 127.0.0.1:51820\n"
        val profile = VpnProfileStore.createProfile(manager.settingsStore, "Home", config)

        // connect is given no profile, so the new profile has to be the active one before it runs.
        assertEquals(profile.id, (manager.settingsStore.settingsState.value as VpnState).active)
        // runBlocking runs connect to completion on the test thread, and the test requires it to
        // return null.
        assertNull(runBlocking { manager.connect(false) })
        assertTrue(manager.tunnelUp)
        assertTrue(manager.backendLazy.value.runningTunnelNames.isNotEmpty())
        // The status names the profile that is up.
        assertEquals("Home", (manager.statusState.value as ConnectedState).server)
    }
}
