/*
 * Checks ConfigParser on WireGuard text built by conf, whose defaults give a complete, valid
 * config. A valid config is summarized and turned into a tunnel config in both VPN modes. Each
 * refused case changes one line or section and must fail with a ConfigException carrying the
 * matching ConfigError.
 */
package unnamed

import android.app.Application
import com.wireguard.config.InetNetwork
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ConfigParser: a user's WireGuard text is checked, refused with its reason, and turned into the tunnel's config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnConfigRulesTest {
    /**
     * Key text the parser accepts, since the valid config built from it parses.
     */
    private val key = "yAnz5TF+lXXJte14tji3zlMNq+hd2rYUIgJBgB3fBmk="
    private val peerKey = "xTIBA5rboUvnH4htodjb6e697QjLERt1NAB4mZqp8Dg="

    /**
     * Passing null for peer leaves out the whole [Peer] section, not just its lines.
     */
    private fun conf(
        iface: String = "PrivateKey = $key\nAddress = 10.0.0.2/32\nDNS = 1.1.1.1",
        peer: String? = "PublicKey = $peerKey\nAllowedIPs = 0.0.0.0/0\nEndpoint = vpn.example.org:51820",
    ) = "[Interface]\n$iface\n" + (peer?.let { "\n[Peer]\n$it\n" } ?: "")

    /**
     * Returns null when the text parses and the ConfigException's error otherwise, so a test can
     * compare errors in one line.
     */
    private fun errorOf(text: String): ConfigError? = try {
        ConfigParser.parseConfig(text); null
    } catch (e: ConfigException) {
        e.value
    }

    @Test
    fun validConfigBecomesTheTunnelConfig() {
        // A leading byte order mark is tolerated.
        val parsed = ConfigParser.parseConfig("\ufeff" + conf())
        val summary = ConfigParser.summarizeEndpoint(parsed)
        assertEquals("vpn.example.org", summary.name)
        assertEquals(51820, summary.port)
        assertEquals(listOf("1.1.1.1"), summary.dns)

        // APP_ONLY puts only the given package into the tunnel's included applications.
        val tunnel = ConfigParser.buildTunnelConfig(parsed, VpnMode.APP_ONLY, "com.norteren.doevstream")
        assertEquals(setOf("com.norteren.doevstream"), tunnel.`interface`.includedApplications)
        val peer = tunnel.peers.single()
        assertTrue(peer.allowedIps.contains(InetNetwork.parse("::/0")))
        // A keepalive of 25 is set although the text gives none.
        assertEquals(25, peer.persistentKeepalive.get())
        // WHOLE_DEVICE sets no included applications.
        val device = ConfigParser.buildTunnelConfig(parsed, VpnMode.WHOLE_DEVICE, "com.norteren.doevstream")
        assertTrue(device.`interface`.includedApplications.isEmpty())
    }

    @Test
    fun refusedConfigsSayWhy() {
        assertEquals(ConfigError.EMPTY, errorOf("  \n "))
        // The padding alone is 8001 characters on top of a valid config.
        assertEquals(ConfigError.TOO_LARGE, errorOf(conf() + "#".repeat(8001)))
        // Text without an [Interface] section is not taken as WireGuard.
        assertEquals(ConfigError.NOT_WIREGUARD, errorOf("[Peer]\nPublicKey = $peerKey"))
        assertEquals(ConfigError.BAD_KEY, errorOf(conf(iface = "PrivateKey = nope\nAddress = 10.0.0.2/32\nDNS = 1.1.1.1")))
        assertEquals(ConfigError.BAD_ADDRESS, errorOf(conf(iface = "PrivateKey = $key\nAddress = 10.0.0.300/32\nDNS = 1.1.1.1")))
        // A missing Address gives the same error as a bad one.
        assertEquals(ConfigError.BAD_ADDRESS, errorOf(conf(iface = "PrivateKey = $key\nDNS = 1.1.1.1")))
        assertEquals(ConfigError.NO_DNS, errorOf(conf(iface = "PrivateKey = $key\nAddress = 10.0.0.2/32")))
        assertEquals(ConfigError.NO_PEER, errorOf(conf(peer = null)))
        assertEquals(ConfigError.NO_ENDPOINT, errorOf(conf(peer = "PublicKey = $peerKey\nAllowedIPs = 0.0.0.0/0")))
        // A full IPv6 route alongside only a /8 of IPv4 counts as a partial route.
        assertEquals(ConfigError.PARTIAL_ROUTE, errorOf(conf(peer = "PublicKey = $peerKey\nAllowedIPs = ::/0, 10.0.0.0/8\nEndpoint = vpn.example.org:51820")))
        // The empty string goes through parseConfig directly, so fail() proves that an exception
        // is thrown rather than a value returned.
        try {
            ConfigParser.parseConfig("")
            fail()
        } catch (e: ConfigException) {
            assertEquals(ConfigError.EMPTY, e.value)
        }
    }
}
