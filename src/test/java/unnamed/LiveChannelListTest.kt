/*
 * Each test clears iptv.db, serves a three-channel M3U playlist from a local HTTP server, saves it
 * through the object ViewModelFactory builds with 17, then builds IptvChannelViewModel with 19 and
 * reads its groups, channels and favourites. settle() runs after every save, build, toggle or
 * selection, before the next value is read. The playlist puts One (US) and Two (GB) under News and
 * Three (US) under Sports, and every assertion follows from that layout.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.norteren.doevstream.DoevStreamApp
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Live TV channel screen's lists on its view model as the app's graph builds it: the playlist's groups, then the channels of a group. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelListTest {
    /**
     * The cast throws ClassCastException if Robolectric's application is not a DoevStreamApp.
     */
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        // Starting from an empty database keeps channels imported by an earlier test out of these
        // lists.
        app.deleteDatabase("iptv.db")
        // The handler reads base only when a request arrives, and base is set on the next
        // statement, so the stream URLs it writes are complete. Any path other than /playlist.m3u
        // gets null.
        server = startLocalServer { ex ->
            if (ex.requestURI.path != "/playlist.m3u") null else "#EXTM3U\n" +
                "#EXTINF:-1 tvg-country=\"US\" group-title=\"News\",One\n$base/s/1.ts\n" +
                "#EXTINF:-1 tvg-country=\"GB\" group-title=\"News\",Two\n$base/s/2.ts\n" +
                "#EXTINF:-1 tvg-country=\"US\" group-title=\"Sports\",Three\n$base/s/3.ts\n"
        }
        // Built from the port the server actually bound, so the playlist's stream URLs point back
        // at this server.
        base = "http://${server.address.hostString}:${server.address.port}"
    }

    @After
    fun tearDown() {
        // Stops the server with no grace period for open exchanges.
        server.stop(0)
        app.deleteDatabase("iptv.db")
    }

    @Test
    fun groupsAndTheChannelsOfAGroupAreListed() {
        val component = app.generatedComponent() as SingletonComponentImpl
        val module = ViewModelMapModule(component, null, SavedStateHandle())
        // This object is used only for its save call, which stores the playlist config that the
        // channel view model later loads.
        val editor = ViewModelFactory(component, module, 17).get() as AuthRepositoryHolder
        // "Home" is the playlist's name, which the second test expects as each channel's
        // providerName.
        runBlocking { editor.save(M3uPlaylistConfig("Home", "$base/playlist.m3u", null, emptyList(), null)) }
        settle()
        val vm = ViewModelFactory(component, module, 19).get() as IptvChannelViewModel
        settle()
        // The three entries give only two distinct group-title values, so News appears once.
        assertEquals(listOf("News", "Sports"), vm.groups.value.map { it.id })
        // The first group is shown first.
        assertEquals(listOf("One", "Two"), vm.channels.value.map { it.name })
        // Switching group replaces the channel list; Sports holds only Three.
        vm.selectGroup("Sports")
        settle()
        assertEquals(listOf("Three"), vm.channels.value.map { it.name })
        vm.selectGroup("News")
        // The category is applied within the selected group: of News's One (US) and Two (GB), only
        // Two matches GB.
        vm.selectCategory("GB")
        settle()
        assertEquals(listOf("Two"), vm.channels.value.map { it.name })
    }

    @Test
    fun aFavouriteAndAPlayedChannelShowUnderTheirFilters() {
        // Unlike the first test, this graph comes from appGraphWithProfile, not straight from
        // generatedComponent.
        val component = appGraphWithProfile(app)
        val module = ViewModelMapModule(component, null, SavedStateHandle())
        val editor = ViewModelFactory(component, module, 17).get() as AuthRepositoryHolder
        runBlocking { editor.save(M3uPlaylistConfig("Home", "$base/playlist.m3u", null, emptyList(), null)) }
        settle()
        val vm = ViewModelFactory(component, module, 19).get() as IptvChannelViewModel
        settle()
        // The default group is News, so one is One and two is Two.
        val (one, two) = vm.channels.value
        vm.toggleFavorite(one)
        vm.play(two)
        settle()
        // "*fav" and "*rec" are category values that select favourites and recently played
        // channels instead of a country.
        vm.selectCategory("*fav")
        settle()
        assertEquals(listOf("One"), vm.channels.value.map { it.name })
        // A favourite is provided by its playlist, as under its group.
        assertEquals(listOf("Home"), vm.channels.value.map { it.providerName })
        vm.selectCategory("*rec")
        settle()
        assertEquals(listOf("Two"), vm.channels.value.map { it.name })
        // The channel screen's loader starts on the played channel and hands its list to the overlay.
        vm.selectCategory("GB")
        settle()
        // Both states start empty; RecentChannelSelector fills them in.
        val selectedId = mutableStateOf<String?>(null)
        val overlayItems = mutableStateOf<List<*>>(emptyList<Any>())
        runBlocking {
            // After the GB filter the channel list holds only Two, the channel played earlier. The
            // selector runs in runBlocking's scope.
            RecentChannelSelector(vm, mutableStateOf(false), mutableStateOf(vm.channels.value), mutableStateOf(false),
                selectedId, overlayItems, null, 5).invoke(this)
        }
        // The selector picks the played channel, not simply the first in the list.
        assertEquals(two.id, selectedId.value)
        assertEquals(vm.channels.value, overlayItems.value)
    }

    @Test
    fun anOverlayRowsTileTogglesTheFavouriteAndItsClickPlaysTheChannel() {
        val component = appGraphWithProfile(app)
        val module = ViewModelMapModule(component, null, SavedStateHandle())
        val editor = ViewModelFactory(component, module, 17).get() as AuthRepositoryHolder
        runBlocking { editor.save(M3uPlaylistConfig("Home", "$base/playlist.m3u", null, emptyList(), null)) }
        settle()
        val vm = ViewModelFactory(component, module, 19).get() as IptvChannelViewModel
        settle()
        val (one, two) = vm.channels.value
        // The tile's long click, the row's "remind" action, adds the favourite; again, takes it out.
        ScheduleAction(vm, one, 1).invoke()
        settle()
        assertEquals(setOf(one.id), vm.favourites.value)
        ScheduleAction(vm, one, 1).invoke()
        settle()
        assertEquals(emptySet<String>(), vm.favourites.value)
        val selected = mutableStateOf<AddonPlaybackRequest?>(null)
        val listShown = mutableStateOf(true)
        // Playing Two stores it as the selected request, hides the list and makes it the view
        // model's current channel.
        FavoriteToggle(vm, two, selected, listShown, 0).invoke()
        settle()
        assertEquals(two, selected.value)
        assertEquals(false, listShown.value)
        assertEquals(two.id, vm.currentChannel.value?.key)
    }
}
