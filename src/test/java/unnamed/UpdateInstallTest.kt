package unnamed

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import com.norteren.doevstream.feature.updater.InstallStatusReceiver
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A downloaded update goes to the package installer; the status it reports reaches InstallStatusReceiver and the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateInstallTest {
    @Test
    fun installStatusReachesTheUpdateDialog() {
        val context = RuntimeEnvironment.getApplication()
        val updates = CacheStore(context, AppUpdatePrefs(context), UpdateStore(context))
        shadowOf(Looper.getMainLooper()).idle()
        val info = UpdateInfo("phone", 14, "1.4.0", "https://downloads.vendor.example/u.apk", "ab".repeat(32), 3L, null, emptyMap())
        updates.pending = Pair(info, false)

        val apk = File(context.cacheDir, "update.apk").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(ApkInstaller(context).install(apk))
        assertFalse(apk.exists())
        // Robolectric's installer ends the session at its commit, with a status intent that carries no status: a failure.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateErrorState(info, false, UpdateErrorKind.OTHER), updates.flow.value)

        // The user backed out of the installer's confirmation: the update is offered again.
        InstallStatusReceiver().onReceive(context, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_ABORTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateAvailableState(info, false), updates.flow.value)
    }
}
