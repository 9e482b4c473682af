/*
 * Feeds IptvImporter an M3U playlist, an XMLTV guide and an Xtream API from one local server. It
 * checks what lands in the IPTV Room database: channel keys, groups, countries, adult flags, guide
 * links, programme times and stored errors. Guide times are built from the current hour, so the
 * window check holds whenever the test runs. Each test starts from a deleted iptv.db.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import com.sun.net.httpserver.HttpServer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Playlists imported by IptvImporter from a local server: M3U attributes, XMLTV zones, Xtream logins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvImportTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: IptvDatabase
    private lateinit var importer: IptvImporter
    private lateinit var base: String
    /**
     * The current instant cut to the hour; every programme time is built from it.
     */
    private val hour = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS)

    /**
     * The offset follows a space as +hhmm; for example, 12:00 UTC at +01:00 prints 130000 +0100.
     */
    private fun xmltvTime(at: Instant, zone: String) =
        DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").format(at.atOffset(ZoneOffset.of(zone)))

    /**
     * News starts at +01:00 and stops at -05:00, one hour later in UTC. Tunes starts with no
     * offset. Old ended 29 hours before the hour. The xmltv_ns episode-num 1.4. is zero-based, so
     * it reads as S2 E5.
     */
    private fun epg() = """<?xml version="1.0" encoding="UTF-8"?>
        <tv><channel id="One.uk"><display-name>One HD</display-name></channel>
        <channel id="plain.x"><display-name>Plain</display-name></channel>
        <programme start="${xmltvTime(hour, "+01:00")}" stop="${xmltvTime(hour.plusSeconds(3600), "-05:00")}" channel="One.uk">
          <title>News</title><episode-num system="xmltv_ns">1.4.</episode-num><rating><value>TV-PG</value></rating></programme>
        <programme start="${DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(hour.atOffset(ZoneOffset.UTC))}" stop="${xmltvTime(hour.plusSeconds(1800), "+00:00")}" channel="plain.x"><title>Tunes</title></programme>
        <programme start="${xmltvTime(hour.minusSeconds(30 * 3600), "+00:00")}" stop="${xmltvTime(hour.minusSeconds(29 * 3600), "+00:00")}" channel="One.uk"><title>Old</title></programme>
        </tv>"""

    /**
     * Three entries. One has tvg attributes and a comma inside its group; Late has an empty tvg-id
     * and the group Adult; Plain has no attributes and takes its group from an #EXTGRP line. Every
     * line is trimmed to drop the raw string's indent.
     */
    private fun m3u() = """#EXTM3U
        #EXTINF:-1 tvg-id="One.uk" tvg-name="One HD" tvg-logo="http://logos/1.png" tvg-country="uk" group-title="News, Weather",One
        $base/s/1.ts
        #EXTINF:-1 tvg-id="" group-title="Adult",Late
        $base/s/2.ts

        #EXTINF:0,Plain
        #EXTGRP:Music
        $base/s/3.ts
        """.trimIndent().lines().joinToString("\n") { it.trim() }

    private fun api(query: String): String {
        // A request without the demo/demo credentials gets auth 0, which the importer reports as a
        // refused login.
        if (!query.contains("username=demo&password=demo")) return """{"user_info":{"auth":0}}"""
        return when {
            query.contains("action=get_live_categories") -> """[{"category_id":"1","category_name":"News"}]"""
            // One live stream in category 1 and one movie stream with no category.
            query.contains("action=get_live_streams") ->
                """[{"num":1,"name":"One","stream_id":7,"stream_icon":"http://logos/1.png","epg_channel_id":"One.uk","category_id":"1","stream_type":"live"},
                   {"num":2,"name":"Film","stream_id":8,"stream_type":"movie"}]"""
            else -> """{"user_info":{"auth":1,"allowed_output_formats":["m3u8"]}}"""
        }
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        // xmltv.php serves the same guide, for the Xtream import that gives no guide URL.
        server = startLocalServer { ex ->
            when (ex.requestURI.path) {
                "/playlist.m3u" -> m3u()
                "/epg.xml", "/xmltv.php" -> epg()
                "/player_api.php" -> api(ex.requestURI.rawQuery.orEmpty())
                else -> null
            }
        }
        base = "http://127.0.0.1:${server.address.port}"
        db = AppModule.provideIptvDatabase(context)
        importer = IptvImporter(context, db, CipherHelper(context), SyncState())
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
        context.deleteDatabase("iptv.db")
    }

    private fun programmes(playlistId: String) = runBlocking {
        // Ordered by start, so the list follows the guide's time order.
        importer.playlistDao.queryProgrammes(SimpleSQLiteQuery("SELECT * FROM programmes WHERE playlistId = ? ORDER BY startMs", arrayOf<Any>(playlistId)))
    }

    @Test
    fun m3uPlaylistAndItsGuideAreImported() = runBlocking {
        // The URL is padded with spaces and still fetches.
        val (id, outcome) = importer.importPlaylist(M3uPlaylistConfig("Home", " $base/playlist.m3u ", epgUrl = "$base/epg.xml"))
        // elapsedMs is copied from the outcome, so only the counts are compared.
        assertEquals(ImportOutcome.SyncResult(3, 0, (outcome as ImportOutcome.SyncResult).elapsedMs), outcome)
        val channels = importer.playlistDao.getChannels(id)
        assertEquals(listOf("One", "Late", "Plain"), channels.map { it.name })
        val one = channels[0]
        // The key uses the tvg-id; Late, whose tvg-id is empty, gets a key that starts with n
        // after the playlist id.
        assertEquals("iptv:$id:One.uk", one.key)
        // The group keeps its comma and the country is upper-cased.
        assertEquals("News, Weather" to "UK", one.groupName to one.country)
        assertEquals("http://logos/1.png", one.logo)
        assertTrue(channels[1].adult)
        assertTrue(channels[1].key.startsWith("iptv:$id:n"))
        assertEquals("Music", channels[2].groupName)
        // Guide links: by tvg-id, by display name, none.
        assertEquals(listOf("one.uk", null, "plain.x"), channels.map { it.epgRef })
        // Zoned times: +01:00 and -05:00 name the same hour in UTC; no offset is UTC; the
        // programme that ended a day ago is outside the window.
        val rows = programmes(id)
        // Old, which ended 29 hours earlier, is not stored.
        assertEquals(listOf("News", "Tunes"), rows.map { it.title })
        // A start written at +01:00 and a stop written at -05:00 both come out as UTC hour
        // boundaries.
        assertEquals(hour.toEpochMilli() to hour.plusSeconds(3600).toEpochMilli(), rows[0].startMs to rows[0].stopMs)
        assertEquals(hour.toEpochMilli(), rows[1].startMs)
        assertEquals("S2 E5" to "TV-PG", rows[0].episode to rows[0].rating)
        assertEquals(2, importer.playlistDao.get(id)!!.programmeCount)
    }

    /** A guide refresh whose every source fails keeps the guide's names, so a later playlist refresh still links by name. */
    @Test
    fun aFailedGuideRefreshKeepsTheNameLinks() = runBlocking {
        val (id, _) = importer.importPlaylist(M3uPlaylistConfig("Home", "$base/playlist.m3u", epgUrl = "$base/epg.xml"))
        // Same playlist, but the server returns nothing for the guide URL, so the stored lastError
        // becomes "epg".
        importer.importPlaylist(M3uPlaylistConfig("Home", "$base/playlist.m3u", epgUrl = "$base/gone.xml"))
        assertEquals("epg", importer.playlistDao.get(id)!!.lastError)
        // A playlist refresh after the failed guide still finds Plain's name-based link.
        importer.syncPlaylist(id, false)
        assertEquals(listOf("one.uk", null, "plain.x"), importer.playlistDao.getChannels(id).map { it.epgRef })
    }

    @Test
    fun xtreamLoginBuildsStreamUrlsAndARefusedLoginFails() = runBlocking {
        // The server has no scheme and an extra path, yet the import succeeds.
        val (id, outcome) = importer.importPlaylist(XtreamPlaylistConfig("", "127.0.0.1:${server.address.port}/some/path", "demo", "demo"))
        assertTrue(outcome is ImportOutcome.SyncResult)
        val channels = importer.playlistDao.getChannels(id)
        // Only the live stream is kept; the server allows m3u8 alone.
        assertEquals(listOf("$base/live/demo/demo/7.m3u8"), channels.map { it.stream })
        assertEquals("News", channels[0].groupName)
        assertEquals("Xtream", importer.playlistDao.get(id)!!.name)
        // xmltv.php of the server is the guide when none is given.
        assertEquals(listOf("News", "Tunes"), programmes(id).map { it.title })

        // A new password is the same playlist; a refused login keeps the channels it had.
        val (sameId, refused) = importer.importPlaylist(XtreamPlaylistConfig("Bad", base, "demo", "wrong"))
        // The wrong password gets the auth 0 reply.
        assertEquals(ImportOutcome.FetchFailure("login"), refused)
        assertEquals(id, sameId)
        assertEquals(1, importer.playlistDao.getChannels(id).size)
    }

    @Test
    fun unparseableXtreamServerIsAFieldError() = runBlocking {
        // A server string that does not parse returns an empty id with InvalidFieldError("server")
        // and stores nothing under that id.
        assertEquals("" to InvalidFieldError("server"), importer.importPlaylist(XtreamPlaylistConfig("X", "bad host", "a", "b")))
        assertNull(importer.playlistDao.get(""))
    }
}
