package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.descendants
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.PhoneDriver
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.ui.model.ContentItem
import com.norteren.doevstream.tablet.MainActivity
import com.norteren.doevstream.tablet.ui.components.BillboardTrailerBackground
import com.norteren.doevstream.tablet.ui.home.TvTouchCardRow
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The TV home's Continue Watching card of a row pulled from another install (no name in the watch history) starts the
 * player under the card's name (TvNavHost's resume); a card taken by touch after the row lost a card is selected, then opened;
 * a billboard trailer given a new url (another tab's) plays it on a live player.
 */
// A JVM of its own (pom.xml, own-jvm-tests): a composition after another test's player in the same JVM starts no effects.
// The card row's and the trailer's tests run first: after the other's composition, a later one's recomposes no more.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TvContinueWatchingTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp

    @OptIn(kotlin.time.ExperimentalTime::class)
    @Test
    fun theCardOfAPulledRowStartsThePlayerUnderItsName() {
        val cinemeta = """{"id":"com.linvo.cinemeta","name":"Cinemeta","version":"1","types":["movie"],"resources":["meta"],"catalogs":[]}"""
        // The account (at the app's back end address): profile Gus and the progress of a movie played on another
        // install, whose name only Cinemeta's meta gives.
        val backEnd = PhoneDriver.backEnd { path ->
            when (path) {
                "/rest/v1/watch_profiles" -> """[{"id":"p1","user_id":"u1","name":"Gus"}]"""
                "/rest/v1/watch_progress" -> """[{"user_id":"u1","profile_id":"p1","content_id":"tt90000118","content_type":"movie",""" +
                    """"position_ms":12000,"duration_ms":60000,"finished":false,"updated_at":"2026-12-01T10:00:00Z"}]"""
                "/cinemeta/manifest.json" -> cinemeta
                "/cinemeta/meta/movie/tt90000118.json" -> """{"meta":{"id":"tt90000118","type":"movie","name":"The Borrowed Sky"}}"""
                else -> "[]"
            }
        }!!
        ShadowChoreographer.setPaused(true)
        try {
            val graph = app.generatedComponent() as SingletonComponentImpl
            runBlocking {
                graph.supabaseClientProvider.get().auth.importSession(UserSession("at0", "rt0", expiresIn = 3600, tokenType = "bearer",
                    user = UserInfo(aud = "authenticated", id = "u1")), autoRefresh = false)
                graph.databaseProvider.get().addonDao().insert(AddonEntity("com.linvo.cinemeta", "Cinemeta", null, null,
                    "http://127.0.0.1:${backEnd.address.port}/cinemeta/manifest.json", cinemeta, profileId = "p1"))
            }
            val tv = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            awaitNode(tv) { "Gus" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
            // The remote's centre key on the focused profile: Home.
            playFor(1000)
            pressRemoteCenter()
            var card: SemanticsNode? = awaitNode(tv) { "The Borrowed Sky" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            while (card != null && card.config.getOrNull(SemanticsActions.OnClick) == null) card = card.parent
            card!!.config[SemanticsActions.OnClick].action!!.invoke()
            playFor(500)
            assertEquals("The Borrowed Sky", shadowOf(tv).nextStartedActivityForResult.intent.getStringExtra("title"))
        } finally {
            ShadowChoreographer.setPaused(false)
            backEnd.stop(0)
        }
    }

    @Test
    fun aCardThatMovedUpTheRowIsSelectedThenOpenedByTaps() {
        val tv = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var items by mutableStateOf(listOf("A", "B", "C").map { ContentItem(it, "movie", it) })
        var opened: String? = null
        val tapC = {
            val at = PhoneDriver.nodes(tv.window.decorView)
                .first { "C" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInWindow.center
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                tv.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            }
            playFor(500)
        }
        ShadowChoreographer.setPaused(true)
        try {
            tv.setContent {
                TvTouchCardRow("Continue Watching", items, { opened = it.name }, {}, {}, focusDisabled = false, firstCardFocusRequester = null)
            }
            playFor(500)
            tapC()
            // The first card goes (removed from continue watching): C is now second and selected by neither.
            items = items.drop(1)
            Snapshot.sendApplyNotifications()
            playFor(500)
            // A tap selects it, a second opens it.
            repeat(2) { tapC() }
            assertEquals("C", opened)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun aTrailerGivenANewUrlPlaysIt() {
        val tv = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // No server answers these urls: what is checked needs neither the clip nor a decoder.
        var url by mutableStateOf("http://127.0.0.1:9/home.mp4")
        ShadowChoreographer.setPaused(true)
        try {
            tv.setContent { BillboardTrailerBackground(url, null, true, false, "billboard") }
            playFor(500)
            // The Shows tab's billboard takes the place of Home's, with its own trailer.
            url = "http://127.0.0.1:9/shows.mp4"
            Snapshot.sendApplyNotifications()
            playFor(500)
            val player = (tv.window.decorView as ViewGroup).descendants.filterIsInstance<PlayerView>().single().player as ExoPlayer
            assertFalse("the view's player is released", player.isReleased)
            assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.playWhenReady)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun awaitNode(activity: MainActivity, found: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(200) {
            PhoneDriver.nodes(activity.window.decorView).firstOrNull(found)?.let { return it }
            playFor(100)
        }
        throw AssertionError("not shown: " + PhoneDriver.nodes(activity.window.decorView).flatMap { PhoneDriver.texts(it) })
    }
}
