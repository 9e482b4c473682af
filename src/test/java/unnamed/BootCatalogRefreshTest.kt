/*
 * Seeds, for profile p1, an add-on whose manifest URL is on a loopback server and a cache row
 * holding a stale item under that catalog's key. It then broadcasts BOOT_COMPLETED to the app's
 * own package. The test passes only once the cache row holds the server's item, which means the
 * refresh fetched the catalog even though a cached entry existed.
 */
package unnamed

import android.content.Intent
import com.norteren.doevstream.DoevStreamApp
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.database.entity.CatalogCacheEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** BOOT_COMPLETED reaches BootReceiver, whose work fetches the active profile's add-on catalogs again past their cache. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class BootCatalogRefreshTest {
    private val app = RuntimeEnvironment.getApplication() as DoevStreamApp
    /**
     * The server starts when the test instance is built. Only the catalog path is served, and the
     * manifest JSON comes from the seeded row.
     */
    private val server = startLocalServer { ex ->
        if (ex.requestURI.path == "/lib/catalog/movie/top.json") """{"metas":[{"id":"tt1","type":"movie","name":"Fresh"}]}""" else null
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.deleteDatabase("doevstream.db")
    }

    @Test
    fun bootRefreshesTheCachedCatalog() = runBlocking {
        // The base includes /lib, so the catalog URL becomes /lib/catalog/movie/top.json.
        val base = "http://localhost:${server.address.port}/lib"
        val graph = appGraphWithProfile(app)
        val database = graph.databaseProvider.get()
        val manifest = """{"id":"org.test.lib","name":"Lib","version":"1","types":["movie"],"resources":["catalog"],""" +
            """"catalogs":[{"type":"movie","id":"top","name":"Top"}]}"""
        database.addonDao().insert(AddonEntity("org.test.lib", "Lib", null, null, "$base/manifest.json", manifest, profileId = "p1"))
        val cache = database.catalogCacheDao()
        // The cache key is the base URL, type and catalog id joined with colons. It starts out
        // holding the item named Stale.
        cache.insertWeekLimited(CatalogCacheEntity("$base:movie:top", """[{"id":"tt0","type":"movie","name":"Stale"}]"""))

        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        // Up to 100 rounds of settle(2), about 100 ms each, for roughly 10 s.
        for (i in 0 until 100) {
            settle(2)
            if (cache.getByKey("$base:movie:top")?.json?.contains("Fresh") == true) break
        }
        assertTrue(cache.getByKey("$base:movie:top")!!.json.contains("Fresh"))
    }
}
