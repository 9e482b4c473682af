/*
 * Each test imports a two-channel playlist with an XMLTV guide from a local server into a fresh
 * iptv.db through IptvImporter. It then checks one job: the EPG snapshot, a favourite kept through
 * ChannelMarkSync, or renaming and deleting the playlist. The guide covers only One, with three
 * back-to-back one-hour programmes around the current hour.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import com.sun.net.httpserver.HttpServer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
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
import com.norteren.doevstream.localSupabaseClient

/** The Live TV jobs on an imported playlist: the guide's now and next, a kept favourite, rename and removal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvJobsTest {
    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: IptvDatabase
    private lateinit var importer: IptvImporter
    private lateinit var base: String
    /**
     * All programme times and the tests' now are offsets from this hour.
     */
    private val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)

    private fun at(instant: Instant) = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").format(instant.atOffset(ZoneOffset.ofHours(2)))

    private fun programme(from: Long, to: Long, title: String) =
        """<programme start="${at(hour.plusSeconds(from * 3600))}" stop="${at(hour.plusSeconds(to * 3600))}" channel="One.uk"><title>$title</title></programme>"""

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        // The handler reads base when a request arrives, after it is assigned below.
        server = startLocalServer { ex ->
            when (ex.requestURI.path) {
                "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 tvg-id=\"One.uk\" group-title=\"News\",One\n$base/s/1.ts\n#EXTINF:-1 group-title=\"News\",Two\n$base/s/2.ts\n"
                "/epg.xml" -> "<tv><channel id=\"One.uk\"><display-name>One</display-name></channel>" +
                    programme(-1, 0, "Earlier") + programme(0, 1, "News at now") + programme(1, 2, "Sport next") + "</tv>"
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

    /**
     * Returns the first element of the import result, which the tests use as the playlist id.
     */
    private fun import() = runBlocking { importer.importPlaylist(M3uPlaylistConfig("Home", "$base/playlist.m3u", epgUrl = "$base/epg.xml")).first }

    @Test
    fun guideShowsNowAndNextFromTheXmltv() = runBlocking {
        val id = import()
        // Ten minutes past the hour, inside "News at now".
        val now = hour.plusSeconds(600).toEpochMilli()
        val snapshot = EpgSnapshotLoader(importer, AppPreferences(context)).loadSnapshot(false, now)!!
        assertEquals(listOf("News"), snapshot.groups.map { it.id })
        assertEquals(listOf("One", "Two"), snapshot.channels.map { it.name })
        val one = snapshot.channels.first { it.name == "One" }
        val guide = snapshot.programmesByChannelId[one.key].orEmpty()
        // The programme running at now, then the one after it.
        val current = guide.first { it.startMs <= now && now < it.stopMs }
        assertEquals("News at now", current.title)
        // Reading index + 1 assumes the guide list is sorted by start time.
        assertEquals("Sport next", guide[guide.indexOf(current) + 1].title)
        // Without a tvg-id, Two gets no key in the map at all, not even an empty list.
        assertNull(snapshot.programmesByChannelId[snapshot.channels.first { it.name == "Two" }.key])
        assertEquals(id, snapshot.playlistId)
    }

    @Test
    fun favouriteIsKeptForTheProfile() = runBlocking {
        import()
        val prefs = AppPreferences(context)
        prefs.setActiveProfileId("gus")
        val client = localSupabaseClient(base)
        // Each call builds a new ChannelMarkSync, which stands in for a fresh app start.
        fun marks() = ChannelMarkSync(context, prefs, client, AuthRepository2(client, null, prefs))
        val one = importer.playlistDao.getChannels(importer.playlistDao.getAllPlaylists().single().id).first()
        val first = marks()
        // Polls every 20 ms; withTimeout throws after 5 s if no user id appears.
        withTimeout(5000) { while (first.currentUserId == null) kotlinx.coroutines.delay(20) }
        ToggleFavoriteJob(first, LiveChannel(one.key, one.name, one.logo)).run()
        // A new instance (the next start) reads the favourite back for the active profile.
        val later = marks()
        // Waits up to 5 s for the new instance's favourites to become non-empty, then compares
        // their keys.
        assertEquals(listOf(one.key), withTimeout(5000) { later.favorites.first { it.isNotEmpty() } }.map { it.key })
        ToggleFavoriteJob(later, LiveChannel(one.key, one.name, one.logo)).run()
        assertTrue(later.favorites.value.isEmpty())
        // A second toggle does more than drop the favourite: the key is recorded in the profile's
        // deleted map.
        assertTrue(later.buildLocalSnapshot()["gus"]!!.deleted.containsKey(one.key))
    }

    @Test
    fun playlistIsRenamedAndRemoved() = runBlocking {
        val id = import()
        // The stored name is trimmed of its surrounding spaces.
        importer.renamePlaylist(id, "  Kitchen ", false)
        assertEquals("Kitchen", importer.playlistDao.get(id)!!.name)
        // Deleting removes the playlist row, its channels and its stored config.
        importer.deletePlaylist(id, false)
        assertNull(importer.playlistDao.get(id))
        assertTrue(importer.playlistDao.getChannels(id).isEmpty())
        assertNull(importer.configStore.get(id))
    }
}
