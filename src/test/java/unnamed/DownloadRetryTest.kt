/*
 * Exercises DownloadEnqueueCoroutine and DownloadRestartCoroutine against a DownloadRepository on
 * a freshly deleted downloads database, with mobile data allowed. A loopback server offers a plain
 * 200 movie and a 206 clip whose Content-Range total is 5000 bytes. The enqueue test rewrites the
 * stored row's state by hand between calls, so it first cancels the repository's sync job and
 * joins the scope's other children. The restart test seeds one FAILED row and expects Queued for
 * its id and Failed for an id with no row.
 */
package unnamed

import android.app.Application
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * DownloadEnqueueCoroutine: a title is queued once; only a failed download is queued again; placeholder clips are refused.
 * DownloadRestartCoroutine (Retry on the downloads screen): a failed row is queued again; a row that is gone fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRetryTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The movie answers 200 with no Content-Range, so unlike the clip it reports no total
        // size.
        createContext("/movie.mp4") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(0) } }
        createContext("/clip.mp4") { ex ->
            ex.responseHeaders.add("Content-Range", "bytes 0-0/5000")
            ex.sendResponseHeaders(206, 1); ex.responseBody.use { it.write(0) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    @Test
    fun onlyFailedDownloadsAreQueuedAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("downloads.db") // the database files of earlier tests in this JVM stay
        val store = AppModule.provideDownloadsDatabase(context).downloadDao()
        val repository = DownloadRepository(context, store, DownloadSettings(context).apply { mobileDataState.value = true })
        val request = DownloadRequest("local:7", "movie", 0, 0, "Film", null, null, null)
        fun enqueue(url: String = "$base/movie.mp4") = runBlocking { DownloadEnqueueCoroutine(repository, "p1", request, url, null).invoke() }

        assertEquals(EnqueueResult.Queued, enqueue())
        repository.syncJob?.cancelAndJoin() // the test sets the row's states itself: no poll may write it back,
        repository.scope.coroutineContext.job.children.forEach { it.join() } // nor the metadata refresh that the enqueue started
        val row = store.findExisting("p1", "local:7", 0, 0)!!
        // DONE with systemId cleared stands for a finished download, so the same request then
        // returns AlreadyExists.
        store.update(row.copy(state = "DONE", systemId = null))
        assertEquals(EnqueueResult.AlreadyExists, enqueue())

        store.update(row.copy(state = "FAILED", failReason = "NETWORK", systemId = null))
        // The FAILED row is queued again, and a row count of 1 shows the retry reused that row
        // rather than adding one.
        assertEquals(EnqueueResult.Queued, enqueue())
        assertEquals(1, store.getAll().size)

        val other = DownloadRequest("local:8", "movie", 0, 0, "Clip", null, null, null)
        // A different title is used, so the clip's 5000-byte total alone decides the Unsupported
        // result.
        assertEquals(EnqueueResult.Unsupported, DownloadEnqueueCoroutine(repository, "p1", other, "$base/clip.mp4", null).invoke())
    }

    @Test
    fun retryQueuesAFailedDownloadAgain() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("downloads.db")
        val store = AppModule.provideDownloadsDatabase(context).downloadDao()
        val repository = DownloadRepository(context, store, DownloadSettings(context).apply { mobileDataState.value = true })
        store.upsert(DownloadEntity(0L, "p1", "local:9", "movie", 0, 0, "Film", null, null, null, null, null,
            "$base/movie.mp4", null, 0L, 0L, "FAILED", "NETWORK", 41L, 0L, null, null, null, null))
        val row = store.getAll().single()

        assertEquals(EnqueueResult.Queued, DownloadRestartCoroutine(repository, row.id).invoke())
        // Stopping the sync job keeps the QUEUED state read next from being overwritten.
        repository.syncJob?.cancelAndJoin()
        assertEquals("QUEUED", store.get(row.id)!!.state)
        // row.id + 1 names no row, since the store holds only the one seeded row.
        assertEquals(EnqueueResult.Failed, DownloadRestartCoroutine(repository, row.id + 1).invoke())
    }
}
