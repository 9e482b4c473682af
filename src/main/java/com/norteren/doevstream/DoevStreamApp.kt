package com.norteren.doevstream

import android.app.Application
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.norteren.doevstream.feature.iptv.work.IptvRefreshWorker
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.schabi.newpipe.extractor.NewPipe
import unnamed.AppPreferences
import unnamed.AppStartupTask
import unnamed.BackgroundTask
import unnamed.Bootstrap
import unnamed.CloudMigration
import unnamed.DeviceRegistrar
import unnamed.LegacyTabletDeviceCleanup
import unnamed.LogRedactor
import unnamed.NetworkMonitor
import unnamed.NetworkSyncLoop
import com.norteren.doevstream.tablet.trailer.NewPipeDownloaderImpl
import unnamed.SyncQueue
import unnamed.SyncQueueTask
import unnamed.TourPrefs
import unnamed.TraktSyncManager
import io.github.jan.supabase.SupabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class DoevStreamApp : Hilt_DoevStreamApp() {

    @Inject lateinit var supabase: SupabaseClient
    @Inject lateinit var traktRepository: TraktSyncManager
    @Inject lateinit var syncQueue: SyncQueue
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var deviceRegistrar: DeviceRegistrar
    @Inject lateinit var legacyTabletDeviceCleanup: LegacyTabletDeviceCleanup
    @Inject lateinit var migrationCoordinator: CloudMigration

    private val appScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    override fun onCreate() {
        Bootstrap.init()

        // ── Welcome screen ─────────────────────────────────────────────────────
        // Suppress the first-launch tour for existing installs. The stored APK
        // update time tells an upgrade apart from another run of the same install.
        //
        //   No flag set + local data from a prior install → suppress
        //   No flag set + no local data                   → show tour
        //   Flag set + update time changed                → suppress (upgrade)
        //   Flag set + same update time                   → use stored flag
        run {
            val versionPrefs = applicationContext.getSharedPreferences("app_welcome", MODE_PRIVATE)
            // If the package info cannot be read, the update time falls back to 0L. It is stored
            // and compared the same way as a real time.
            val currentUpdateTime = runCatching {
                packageManager.getPackageInfo(packageName, 0).lastUpdateTime
            }.getOrDefault(0L)

            val hasDoneFlag = versionPrefs.contains("done")
            val shouldSuppressTour = if (!hasDoneFlag) {
                // No flag written yet. Suppress when local state from a prior
                // install exists (database, prefs DataStore or the older tour
                // marker), and also when the check itself fails.
                runCatching {
                    getDatabasePath("doevstream.db").exists() ||
                        File(filesDir, "datastore/doevstream_prefs.preferences_pb").exists() ||
                        getSharedPreferences("app_tour", MODE_PRIVATE).all.isNotEmpty()
                }.getOrDefault(true)
            } else {
                // A missing "updated_at" defaults to the current time, so it counts as unchanged
                // and the stored "done" flag decides.
                val storedUpdateTime = versionPrefs.getLong("updated_at", currentUpdateTime)
                storedUpdateTime != currentUpdateTime
            }

            // Suppression can only turn "done" on. It never clears a flag that was already true.
            val effectiveDone =
                shouldSuppressTour || versionPrefs.getBoolean("done", false)

            // Both keys are rewritten on every launch, so the next launch compares against this
            // run's update time.
            versionPrefs.edit()
                .putBoolean("done", effectiveDone)
                .putLong("updated_at", currentUpdateTime)
                .commit() // synchronous write
            if (shouldSuppressTour) {
                // Mark the tour prompt as answered and reset a tour state that is not active.
                val tourPrefs = applicationContext.getSharedPreferences("app_tour", MODE_PRIVATE)
                // The write is skipped when the prompt is already answered, so later launches
                // don't rewrite it.
                if (!tourPrefs.getBoolean("prompt_answered", false)) {
                    tourPrefs.edit().putBoolean("prompt_answered", true).commit()
                }
                // The shared tour state is touched only when TourPrefs.appContext is set;
                // otherwise only the stored prefs change.
                if (TourPrefs.appContext != null) {
                    val tourState = TourPrefs.stateFlow
                    if (!tourState.value.promptAnswered) {
                        val current = tourState.value
                        tourState.value = if (!current.promptAnswered) current.copy(promptAnswered = true, tourMode = false) else current
                    }
                }
            }
        }

        // The block above uses no injected fields. With @HiltAndroidApp, injection happens inside
        // super.onCreate(), so @Inject fields are usable only from here on.
        super.onCreate()
        // Set after injection, so code reaching the app through instance sees populated fields.
        instance = this
        // The client description goes through LogRedactor before it reaches the log.
        Log.w("Supabase", LogRedactor.redact("Client initialized: ${supabase.supabaseUrl}"))
        migrationCoordinator.scope.launch(block = BackgroundTask(10, null, migrationCoordinator))

        // Drain the sync queue, and again whenever the network state changes.
        val queue = syncQueue
        val isOnline = networkMonitor.isOnline
        appScope.launch(block = SyncQueueTask(17, null, queue))
        appScope.launch(block = NetworkSyncLoop(isOnline, queue))

        // Register this device at most once per process.
        val registrar = deviceRegistrar
        if (registrar.started.compareAndSet(false, true)) {
            appScope.launch(block = BackgroundTask(8, null, registrar))
        }
        legacyTabletDeviceCleanup.start(appScope)

        // ── Startup work on the app-wide scope ─────────────────────────────
        appScope.launch(block = AppStartupTask(2, null, this))
        // The IPTV refresh worker every 12 h (its EPG refresh is due at 11.5 h); one already scheduled is kept.
        appScope.launch { WorkManager.getInstance(this@DoevStreamApp).enqueueUniquePeriodicWork("iptv_refresh",
            ExistingPeriodicWorkPolicy.KEEP, PeriodicWorkRequestBuilder<IptvRefreshWorker>(12, TimeUnit.HOURS).build()) }

        // ── NewPipeExtractor init ──────────────────────────────────────────
        try {
            // Extractor requests wait at most 15 s to connect and 20 s between reads.
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
            NewPipe.init(
                NewPipeDownloaderImpl(client)
            )
        } catch (e: Exception) {
            // A failed init is logged and startup continues, leaving NewPipe uninitialised.
            LogRedactor.logFailure("NewPipe init failed: ", e.message, "DoevStreamApp")
        }
    }

    companion object {
        /**
         * Null until onCreate has run. It is written only from inside this class.
         */
        var instance: DoevStreamApp? = null
            private set
    }
}
