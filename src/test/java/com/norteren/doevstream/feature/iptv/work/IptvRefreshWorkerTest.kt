/*
 * Runs IptvRefreshWorker through WorkManager against a local HTTP server serving one M3U channel
 * and one XMLTV programme. A playlist is first imported with the importer taken from the app's
 * Hilt graph; then its guide timestamp is set twelve hours back and the served title changed, so
 * the stored title can change only if the worker imports the guide again. The test polls the work
 * until it finishes and expects success and the new title.
 */
package com.norteren.doevstream.feature.iptv.work

import android.os.Looper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.EntryPointAccessors
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.M3uPlaylistConfig

/** The refresh worker, run by WorkManager in the app's Hilt graph, takes in a guide that went stale. */
@RunWith(RobolectricTestRunner::class)
class IptvRefreshWorkerTest {
    /**
     * Port 0 lets the system pick a free port, read back from server.address when the URLs are
     * built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The programme runs from the start of the current hour to one hour later, so it covers the
     * present minute whenever the test runs.
     */
    private val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
    /**
     * Volatile because the server's thread reads the title after the test thread has changed it.
     */
    @Volatile private var title = "Morning show"

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun staleGuideIsImportedAgain() {
        val base = "http://127.0.0.1:${server.address.port}"
        // XMLTV-style times: fourteen digits, a space, then the offset, here +0000 since both ends
        // are formatted in UTC.
        val time = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z")
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/playlist.m3u" -> "#EXTM3U\n#EXTINF:-1 tvg-id=\"one\" group-title=\"News\",One\n$base/s/1.ts\n"
                "/epg.xml" -> "<tv><programme start=\"${time.format(hour.atOffset(ZoneOffset.UTC))}\" stop=\"${time.format(hour.plusSeconds(3600).atOffset(ZoneOffset.UTC))}\" channel=\"one\"><title>$title</title></programme></tv>"
                else -> null
            }?.toByteArray()
            // A length of -1 sends the 404 with no body; otherwise the exact byte count is
            // declared before the bytes are written.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        val importer = EntryPointAccessors.fromApplication(app, IptvRefreshWorker.RefreshMarker::class.java).importerProvider.get()
        val dao = importer.playlistDao
        fun titles(id: String) = runBlocking {
            dao.queryProgrammes(SimpleSQLiteQuery("SELECT * FROM programmes WHERE playlistId = ?", arrayOf<Any>(id))).map { it.title }
        }
        // The first part of the returned pair is used as the playlist id in every query below.
        val id = runBlocking { importer.importPlaylist(M3uPlaylistConfig("Home", "$base/playlist.m3u", epgUrl = "$base/epg.xml")).first }
        assertEquals(listOf("Morning show"), titles(id))
        // The channels are fresh, the guide is twelve hours old, and the server has a new one.
        runBlocking { dao.update(dao.get(id)!!.copy(epgRefreshedAt = System.currentTimeMillis() - 12 * 3600_000L)) }
        title = "Evening news"

        // WorkManager runs work only in the app's default process; under the test host the process is named here.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
            .setDefaultProcessName(android.app.Application.getProcessName()).setMinimumLoggingLevel(android.util.Log.DEBUG).build())
        val request = OneTimeWorkRequestBuilder<IptvRefreshWorker>().build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        // The single-thread executor configured above runs the worker off the main thread, so the
        // loop both idles the looper and sleeps.
        var state: WorkInfo.State? = null
        // Up to 200 rounds of 50 ms looper time and a 50 ms sleep, stopping at any finished state;
        // a failed or cancelled run then fails the SUCCEEDED check.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            state = work.getWorkInfoById(request.id).get()?.state
            if (state?.isFinished == true) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The list must hold only the new title, so the old programme has to be replaced rather
        // than kept beside the new one.
        assertEquals(listOf("Evening news"), titles(id))
    }
}
