/*
 * Builds the data behind the home tabs: a local server answering every catalog with the same two
 * movies, an in-memory Room database holding one plain and one adult add-on for profile p1, a
 * CatalogRepository reading them through Retrofit, and a WatchProfileRepository whose profile list
 * is set directly. The first test checks which catalogs the My Stuff and Adult view models turn
 * into rows, and that a kids profile empties My Stuff. The second test renders the top tab bar and
 * taps its tabs in turn, with the choreographer paused so frames come only as playFor moves the
 * clock.
 */
package com.norteren.doevstream.tablet.ui.home

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.CatalogRepository
import unnamed.Profile
import unnamed.SyncQueue
import unnamed.WatchProfileRepository
import com.norteren.doevstream.PhoneDriver
import com.norteren.doevstream.localSupabaseClient
import unnamed.playFor
import unnamed.settle

/** The add-on rows of the My Stuff and Adult tabs; the tab bar's tabs taken by touch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabsTest {
    /**
     * Serves every request, whatever the path, with the same catalog body.
     */
    private lateinit var server: HttpServer
    /**
     * In memory, rebuilt for each test and closed in tearDown.
     */
    private lateinit var db: DoevDatabase
    private lateinit var prefs: AppPreferences
    /**
     * Reads the add-ons from the database and their catalogs through the local server.
     */
    private lateinit var catalogs: CatalogRepository
    /**
     * Its profile list is set directly; the tests change it to switch profile kinds.
     */
    private lateinit var profiles: WatchProfileRepository

    @Before
    fun setUp() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Every catalog of the test add-ons holds the same two titles.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = """{"metas":[{"id":"tt1","type":"movie","name":"One"},{"id":"tt2","type":"movie","name":"Two"}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        db = Room.inMemoryDatabaseBuilder(context, DoevDatabase::class.java).allowMainThreadQueries().build()
        prefs = AppPreferences(context)
        // The active profile matches the add-ons' profileId.
        prefs.setActiveProfileId("p1")
        // The plain add-on has two catalogs: the movie "Top" and the tv "Channels".
        val plain = """{"id":"a","name":"Library","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top"},{"type":"tv","id":"ch","name":"Channels"}]}"""
        // The adult add-on's manifest sets behaviorHints.adult to true.
        val adult = """{"id":"b","name":"Late","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"x","name":"Late night"}],"behaviorHints":{"adult":true}}"""
        // The manifest URLs point at the local server, so catalog requests reach it.
        db.addonDao().insert(AddonEntity("a", "Library", null, null, "$base/a/manifest.json", plain, profileId = "p1"))
        db.addonDao().insert(AddonEntity("b", "Late", null, null, "$base/b/manifest.json", adult, profileId = "p1"))
        // Retrofit needs a base URL that ends in "/".
        val service = Retrofit.Builder().baseUrl("$base/").addConverterFactory(GsonConverterFactory.create()).build()
            .create(StremioAddonService::class.java)
        catalogs = CatalogRepository(db.addonDao(), db.catalogCacheDao(), db.homeRowsCacheDao(), db.metaCacheDao(), service, Gson(), prefs)
        // The profile list is set here; nothing is asked of the back end.
        val client = localSupabaseClient("http://127.0.0.1:9")
        val auth = AuthRepository2(client, null, prefs)
        // The sync queue shares the in-memory database and the same client and auth repository.
        profiles = WatchProfileRepository(client, auth, SyncQueue(db.pendingSyncOpDao(), client, auth))
        // Profile p1 starts as a non-kids profile.
        profiles.profiles.value = listOf(Profile(id = "p1", name = "Me"))
    }

    @After
    fun tearDown() {
        server.stop(0)
        db.close()
    }

    @Test
    fun myStuffShowsTheCatalogsOfTheNonAdultAddonsAndNothingForAKidsProfile() {
        val myStuff = MyStuffAddonsViewModel(catalogs, prefs, profiles)
        val adult = AdultViewModel(catalogs, prefs, profiles)
        settle(60)
        // The tv catalog belongs to Live TV, the adult add-on to the Adult tab.
        assertEquals(listOf("Top" to 2), myStuff.addonRows.value.map { it.title to it.items.size })
        // With the adult-content switch off, the Adult tab has no rows.
        assertEquals(emptyList<String>(), adult.adultRows.value.map { it.title })

        // Making p1 a kids profile must empty the My Stuff rows.
        profiles.profiles.value = listOf(Profile(id = "p1", name = "Me", isKids = true))
        settle(60)
        assertEquals(emptyList<String>(), myStuff.addonRows.value.map { it.title })
    }

    @Test
    fun aTappedTabIsSelectedAlsoAfterAnotherTabWasSelected() {
        val tv = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Mirrors the last tab reported by the bar's callback.
        var selected = TvTab.Home
        // Frames only as the clock moves: the bar's logo pulses forever.
        ShadowChoreographer.setPaused(true)
        try {
            tv.setContent {
                // Local state, so the bar recomposes with each new selection.
                var tab by remember { mutableStateOf(TvTab.Home) }
                TvTopNavBar(selectedTab = tab, onTabSelected = { tab = it; selected = it }, focusRequester = remember { FocusRequester() },
                    menuFocusRequester = remember { FocusRequester() }, visibleTabs = listOf(TvTab.Home, TvTab.Movies))
            }
            playFor(500)
            // Home, then Movies, then Home again: the last tap checks that a tab is taken again
            // after another tab was selected.
            for (name in listOf("Home", "Movies", "Home")) {
                // The tab's node is found in the activity's own decor view; the tap lands on its
                // centre.
                val at = PhoneDriver.nodes(tv.window.decorView).first { name in PhoneDriver.texts(it) }.boundsInWindow.center
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                    tv.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
                }
                playFor(500)
                assertEquals(name, selected.name)
            }
        } finally {
            // Unpauses in finally, so a failed assertion does not leave the choreographer paused.
            ShadowChoreographer.setPaused(false)
        }
    }
}
