/*
 * Checks that starting the app enqueues the IPTV refresh as unique periodic work. A custom runner
 * turns on content-provider installation in Robolectric's test environment, so WorkManager's
 * manifest initialiser runs before the Application, as on a device. The test then polls
 * WorkManager for the unique work name and checks its one entry's tag and 12-hour interval.
 */
package com.norteren.doevstream.feature.iptv.work

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.lang.reflect.Method
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/** The app's start schedules the IPTV refresh worker: unique periodic work every 12 h, on the WorkManager its manifest initialises. */
@RunWith(IptvRefreshScheduleTest.ProcessStart::class)
class IptvRefreshScheduleTest {
    /** Robolectric's runner, starting the process as Android does: the manifest's content providers before Application.onCreate. */
    class ProcessStart(test: Class<*>) : RobolectricTestRunner(test) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrapped: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            // The setter is called by reflection on the environment's runtime class, and before
            // super.beforeTest, which sets up the application.
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrapped)
        }
    }

    @Test
    fun theAppSchedulesTheRefreshEveryTwelveHours() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var scheduled = emptyList<WorkInfo>()
        // Up to 100 rounds of 50 ms looper time and a 50 ms sleep; single() below fails if none or
        // more than one entry was found.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scheduled = work.getWorkInfosForUniqueWork("iptv_refresh").get()
            if (scheduled.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf(IptvRefreshWorker::class.java.name), scheduled.single().tags.toList())
        // 12 h is 12 × 3,600,000 ms = 43,200,000 ms.
        assertEquals(12 * 3600_000L, scheduled.single().periodicityInfo?.repeatIntervalMillis)
    }
}
