/*
 * Writes a ten-channel live catalog straight into its cache file, opens the phone home against a
 * local add-on server, goes to Live TV and taps Channel 2. The check is on the server, not the
 * screen: each request path is logged, and the test waits until the chosen channel's stream url
 * has been fetched.
 */
package com.norteren.doevstream

import java.util.Collections
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.liveTvCatalog
import unnamed.startLocalServer

/**
 * The phone's Live TV (PhoneLiveTv on the live_tv route) opens on the free source of the live catalog, as the TV's tab
 * does, and a chosen channel plays there: its catalog url is fetched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneLiveTvTest {
    private val backEnd = PhoneDriver.backEnd()
    /**
     * The server's handler threads add to this list while the test thread reads it, so the list is
     * synchronized.
     */
    private val requested = Collections.synchronizedList(ArrayList<String>())
    private val server = startLocalServer { ex ->
        requested.add(ex.requestURI.path)
        if (ex.requestURI.path.endsWith("/manifest.json")) PhoneRoutesTest.MANIFEST else null
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        // The back end may be null, so it is stopped only when it exists.
        backEnd?.stop(0)
        server.stop(0)
    }

    @Test
    fun liveTvOpensOnTheFreeChannelsAndAChosenOnePlays() {
        val catalog = liveTvCatalog(RuntimeEnvironment.getApplication())
        catalog.cacheFile().parentFile!!.mkdirs()
        // Every channel url points at the local server, so a channel's playback lands in the
        // request log. For example, Channel 2's url is base plus /2.m3u8.
        catalog.cacheFile().writeText(
            """{"version":1,"source":"test-catalog","updatedAt":"2026-12-01T00:00:00Z","catalog":{"groups":[{"id":"news","channels":[""" +
                (1..10).joinToString(",") { """{"id":"ch-$it","name":"Channel $it","url":"$base/$it.m3u8"}""" } +
                """]}]},"guides":[{"name":"Guide","url":"$base/guide.xml","start":"2026-12-01T00:00:00Z"}]}""",
        )
        val phone = PhoneDriver.home(base)
        PhoneDriver.click(phone, "Live TV")
        PhoneDriver.awaitShown(phone) { "Free channels" in it && "Channel 2" in it }
        PhoneDriver.click(phone, "Channel 2")
        // This wait ends on the recorded request, not on anything drawn.
        PhoneDriver.awaitShown(phone) { "/2.m3u8" in requested }
    }
}
