/*
 * Runs probeRemote on a new DownloadRepository against a loopback HttpServer. For each file the
 * server answers either 206 with a Content-Range total, or 404. The test reads contentLength and
 * resolvedUrl and checks the unsupported flag in three cases: a small clip, a large file, and the
 * large file against a bigger announced size. The 404 yields null.
 */
package unnamed

import android.app.Application
import com.norteren.doevstream.core.di.AppModule
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** DownloadRepository.probeRemote (UrlSizeResolver): a download URL's size, and the stand-in clips told from the video. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadProbeTest {
    /**
     * Port 0 lets the system choose a free port, which base reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/clip.mp4") { ex ->
            ex.responseHeaders.add("Content-Range", "bytes 0-0/5000")
            // Only one body byte is sent; the total size is the number after the slash in
            // Content-Range.
            ex.sendResponseHeaders(206, 1); ex.responseBody.use { it.write(0) }
        }
        createContext("/movie.mp4") { ex ->
            ex.responseHeaders.add("Content-Range", "bytes 0-0/900000000")
            ex.sendResponseHeaders(206, 1); ex.responseBody.use { it.write(0) }
        }
        // A 404 with no body, for which probeRemote returns null.
        createContext("/gone.mp4") { ex -> ex.sendResponseHeaders(404, -1); ex.close() }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun probeReadsTheSizeAndFlagsPlaceholders() {
        val context = RuntimeEnvironment.getApplication()
        val repository = DownloadRepository(context, AppModule.provideDownloadsDatabase(context).downloadDao(), DownloadSettings(context))

        val clip = repository.probeRemote("$base/clip.mp4", -1L)!!
        assertEquals(5000L, clip.contentLength)
        assertTrue(clip.unsupported)

        val movie = repository.probeRemote("$base/movie.mp4", -1L)!!
        assertEquals(900_000_000L, movie.contentLength)
        assertEquals("$base/movie.mp4", movie.resolvedUrl)
        assertFalse(movie.unsupported)
        // Under half of the size the stream announced: a placeholder too.
        assertTrue(repository.probeRemote("$base/movie.mp4", 2_000_000_000L)!!.unsupported)

        assertNull(repository.probeRemote("$base/gone.mp4", -1L))
    }
}
