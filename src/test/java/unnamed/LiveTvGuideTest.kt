/*
 * Imports a playlist with one channel, One, whose tvg-id matches the XMLTV channel id. It then
 * loads an EPG snapshot at ten minutes past the current hour and maps that channel's programmes
 * into ChannelDetailsModel values. ChannelDetails and ChannelRow are composed in one Column, and
 * the test checks the shown texts and clicks. The rule orders (0, then 1) make the host activity
 * known to the package manager before the compose rule launches it.
 */
package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertCountEquals
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import com.sun.net.httpserver.HttpServer
import java.text.DateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Live TV guide on an imported playlist: a channel's row and details show now and next from the XMLTV, a programme picked asks to play it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class LiveTvGuideTest {
    /** The compose rule's host activity, known to the package manager (the app's manifest does not list it). */
    @get:Rule(order = 0) val hostActivity = object : TestWatcher() {
        // Runs before each test, before the compose rule starts its activity.
        override fun starting(description: Description) {
            val app = RuntimeEnvironment.getApplication()
            val host = ComponentName(app, ComponentActivity::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(host)
            // Adds a MAIN/LAUNCHER filter so an intent for the activity resolves to it.
            shadowOf(app.packageManager).addIntentFilterForActivity(
                host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }

    @get:Rule(order = 1) val compose = createComposeRule()

    private lateinit var context: Context
    private lateinit var server: HttpServer
    private lateinit var db: IptvDatabase
    /**
     * Fixed once per test instance, so the server's programme times and the test's now and
     * expected texts all share one base.
     */
    private val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)

    /**
     * Writes a +0200 offset rather than UTC, so the import must apply the offset. For example, an
     * instant at 10:00 UTC is written with hour 12 and "+0200".
     */
    private fun at(instant: Instant) = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").format(instant.atOffset(ZoneOffset.ofHours(2)))

    /**
     * from and to are hours after hour, so programme(0, 1, ...) runs from hour to hour plus one
     * hour. channel="One.uk" ties it to the playlist's tvg-id.
     */
    private fun programme(from: Long, to: Long, title: String) =
        """<programme start="${at(hour.plusSeconds(from * 3600))}" stop="${at(hour.plusSeconds(to * 3600))}" channel="One.uk"><title>$title</title></programme>"""

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("iptv.db")
        // server is already assigned by the time a request runs this handler, so reading its port
        // here is valid.
        server = startLocalServer { ex ->
            val base = "http://127.0.0.1:${server.address.port}"
            when (ex.requestURI.path) {
                "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 tvg-id=\"One.uk\" group-title=\"News\",One\n$base/s/1.ts\n"
                "/epg.xml" -> "<tv><channel id=\"One.uk\"><display-name>One</display-name></channel>" +
                    programme(0, 1, "News at now") + programme(1, 2, "Sport next") + "</tv>"
                else -> null
            }
        }
        // Opens the same iptv.db that setUp has just deleted, so it starts empty.
        db = AppModule.provideIptvDatabase(context)
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
        context.deleteDatabase("iptv.db")
    }

    @Test
    fun guideShowsNowAndNextAndAsksToPlayTheChannel() {
        val base = "http://127.0.0.1:${server.address.port}"
        val importer = IptvImporter(context, db, CipherHelper(context), SyncState())
        // Ten minutes into the current hour, which falls inside "News at now" ([hour, hour+1h))
        // and before "Sport next".
        val now = hour.plusSeconds(600).toEpochMilli()
        val snapshot = runBlocking {
            importer.importPlaylist(M3uPlaylistConfig("Home", "$base/playlist.m3u", epgUrl = "$base/epg.xml"))
            // The !! fails the test if the loader returns no snapshot.
            EpgSnapshotLoader(importer, AppPreferences(context)).loadSnapshot(false, now)!!
        }
        // single() throws unless the import produced exactly one channel.
        val one = snapshot.channels.single()
        val channel = AddonPlaybackRequest(one.key, one.name, "iptv", one.groupName, "Home", DirectSourceKey(one.key), one.logo, null)
        // If the channel has no programmes the list is empty, and first on the next line throws
        // NoSuchElementException.
        val guide = snapshot.programmesByChannelId[one.key].orEmpty()
            .map { ChannelDetailsModel(it.title, it.startMs, it.stopMs, it.description.orEmpty(), it.icon, null, it.subTitle) }
        // The interval is half-open: a programme ending exactly at now is not current.
        val current = guide.first { it.startTime!! <= now && now < it.endTime!! }
        // Records the callbacks in call order, so the final assertion also checks that play came
        // before favourite.
        val asked = mutableListOf<String>()
        compose.setContent {
            Column {
                LiveTvGuideUi.ChannelDetails(channel, current, null, true, Modifier.height(120.dp), currentComposer, 0)
                // The favourite and play lambdas append tagged entries to asked; the other lambda
                // does nothing.
                LiveTvGuideUi.ChannelRow(
                    channel, guide, now, false, null, 200f, 72f, { asked += "favourite:" + channel.id }, { asked += "play:" + channel.id }, {},
                    Modifier, Modifier, null, 0f, 0, false, currentComposer, 0, 0x4000 or 0x8000 or 0x10000,
                )
            }
        }
        // The expected times use the JVM's default SHORT time format and an en dash. The UI's text
        // must match this string exactly.
        val time = DateFormat.getTimeInstance(DateFormat.SHORT)
        fun times(from: Long, to: Long) = time.format(Date(hour.plusSeconds(from * 3600).toEpochMilli())) + " \u2013 " + time.format(Date(hour.plusSeconds(to * 3600).toEpochMilli()))
        // Details: the live badge of a playlist channel and the playlist that provides it; details and row both show the
        // programme on now with its times.
        compose.onNodeWithText(context.getString(com.norteren.doevstream.R.string.live_live)).assertExists()
        compose.onNodeWithText(context.getString(com.norteren.doevstream.R.string.live_provided_by, "Home")).assertExists()
        // There are two matches because the details panel and the row each show the current
        // programme.
        compose.onAllNodes(hasText("News at now")).assertCountEquals(2)
        compose.onAllNodes(hasText(times(0, 1))).assertCountEquals(2)
        // The row: the next programme after it in the window; picking it asks to play the channel, the channel's tile toggles its favourite.
        compose.onNode(hasText("Sport next") and hasText(times(1, 2))).performClick()
        // The tile is found by the channel name used as its content description.
        compose.onNode(hasContentDescription("One")).performClick()
        assertEquals(listOf("play:" + one.key, "favourite:" + one.key), asked)
    }
}
