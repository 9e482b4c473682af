/*
 * Follows one download row from QUEUED through enqueue, two syncStatus calls and delete, against
 * Robolectric's ShadowDownloadManager. After enqueue the row holds a systemId and a filePath, and
 * the test writes a video file at that path. The test then sets the shadow request's status and
 * byte counts by hand, and each syncStatus copies them into the row. delete must then leave no
 * row, no shadow request, and neither the video nor the poster file.
 */
package unnamed

import android.app.Application
import android.app.DownloadManager
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowStatFs

/**
 * DownloadRepository and the system's DownloadManager: a queued row follows its system download (running with its
 * bytes, then failed), and deleting the row removes the system download, its files (video and artwork) and the row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadStatusSyncTest {
    @Test
    fun rowFollowsTheSystemDownloadAndDeleteRemovesIt() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        context.deleteDatabase("downloads.db") // the database files of earlier tests in this JVM stay
        ShadowStatFs.registerStats("/", 4_000_000, 2_000_000, 2_000_000) // the device's storage: 8 GB free
        val store = AppModule.provideDownloadsDatabase(context).downloadDao()
        // The poster lies under filesDir and its path is stored in the row, so delete's removal of
        // artwork can be checked too.
        val poster = File(context.filesDir, "download_art/1_poster.jpg").apply { parentFile!!.mkdirs(); writeText("jpg") }
        val repository = DownloadRepository(context, store, DownloadSettings(context).apply { mobileDataState.value = true })
        val id = store.upsert(DownloadEntity(
            0L, "p1", "tt90000123", "movie", 0, 0, "Fathom", null, null, null, poster.path, null,
            "http://127.0.0.1:1/media/fathom-720p.mp4", null, 1000L, 0L, "QUEUED", "NONE", null, 0L, null, null, null, null,
        ))
        repository.enqueue(store.get(id)!!, "http://127.0.0.1:1/media/fathom-720p.mp4")
        val systemId = store.get(id)!!.systemId!!
        // The video is written only after enqueue, because its path comes from the row that
        // enqueue updated.
        val video = File(store.get(id)!!.filePath!!).apply { parentFile!!.mkdirs(); writeText("mp4") }
        // Shadow.extract reaches the shadow of the system request, so its status and sizes can be
        // set directly.
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(repository.downloadManager).getRequest(systemId))

        request.setStatus(DownloadManager.STATUS_RUNNING)
        request.setTotalSize(1000L)
        request.setBytesSoFar(400L)
        repository.syncStatus(store.get(id)!!)
        assertEquals("RUNNING", store.get(id)!!.state)
        // 400 of 1000 bytes gives progress 0.4.
        assertEquals(0.4f, store.get(id)!!.progress, 1e-6f)

        request.setStatus(DownloadManager.STATUS_FAILED)
        repository.syncStatus(store.get(id)!!)
        assertEquals(DownloadState.FAILED, store.get(id)!!.parsedState)

        repository.delete(id)
        assertNull(store.get(id))
        // A request count of 0 shows that delete also removed the system download, not only the
        // row.
        assertEquals(0, shadowOf(repository.downloadManager).requestCount)
        assertFalse(video.exists() || poster.exists())
    }
}
