/*
 * Checks DownloadsUiHelpers over one title's DownloadEntity rows: getDownloadStatus folds their
 * states into a single TaskState, and getDownloadProgress folds their bytes into a single
 * fraction. row() fixes every field except state, size and bytes done.
 */
package unnamed

import android.app.Application
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The downloads page's aggregate of a title's rows (DownloadsUiHelpers): one status and one progress for all episodes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadAggregateTest {
    private fun row(state: String, size: Long = 100L, done: Long = 0L) = DownloadEntity(
        0L, "p1", "tt1", "series", 1, 1, "Show", null, null, null, null, null, "https://media.example/1.mp4", null,
        size, done, state, "NONE", null, 0L, null, null, null, null,
    )

    private fun status(vararg states: String) = DownloadsUiHelpers.getDownloadStatus(states.map { row(it) })

    @Test
    fun statusPrecedenceIsFailedActiveWaitingDone() {
        assertEquals(TaskState.FAILED, status("DONE", "RUNNING", "FAILED"))
        // A state string that matches no known state counts as failed and outranks DONE.
        assertEquals(TaskState.FAILED, status("DONE", "no such state"))
        assertEquals(TaskState.ACTIVE, status("PAUSED", "QUEUED", "DONE"))
        assertEquals(TaskState.WAITING, status("DONE", "WAITING_WIFI"))
        assertEquals(TaskState.WAITING, status("WAITING_NETWORK"))
        assertEquals(TaskState.DONE, status("DONE", "DONE"))
        // An empty list of rows yields DONE.
        assertEquals(TaskState.DONE, status())
    }

    @Test
    fun progressSumsBytesOverKnownSizes() {
        // The row of size -1 adds its bytes but not its size: (50 + 10) / 100 = 0.6.
        assertEquals(0.6f, DownloadsUiHelpers.getDownloadProgress(listOf(row("RUNNING", 100, 50), row("RUNNING", -1, 10))), 1e-6f)
        // 150 bytes done of 100 is capped at 1.
        assertEquals(1f, DownloadsUiHelpers.getDownloadProgress(listOf(row("DONE", 100, 150))), 0f)
        // A total size of 0 gives progress 0, not a division by zero.
        assertEquals(0f, DownloadsUiHelpers.getDownloadProgress(listOf(row("QUEUED", 0, 0))), 0f)
    }
}
