package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app updater's view model: checks the update manifest latest.json against the installed
 * version, offers the update, downloads the APK (UpdateDownloader) and hands it to the package
 * installer (ApkInstaller). The dialog shows [flow].
 */
class CacheStore(
    private val context: Context,
    private val prefs: AppUpdatePrefs,
    @JvmField val storage: UpdateStore,
) : ViewModel() {
    @JvmField val flow = MutableStateFlow<UpdateState>(IdleState)

    /** The offered update and whether it is required, kept while it is downloaded and installed. */
    @JvmField var pending: Pair<UpdateInfo, Boolean>? = null

    /** The app's id in latest.json; empty until set at start (CacheWorker). */
    var deviceType: String = ""

    /** The installed version code that the manifest's versionCode is compared with. */
    var deviceTypeCode: Int = 0

    private var downloadJob: Job? = null

    init {
        viewModelScope.launch { CacheWorker(this@CacheStore, 0).run() }
        viewModelScope.launch { CacheWorker(this@CacheStore, 1).run() }
        viewModelScope.launch { CacheWorker(this@CacheStore, 2).run() }
    }

    /** Starts a check; [force] when the user asked for it, so its outcome is always shown. */
    fun reload(force: Boolean) {
        viewModelScope.launch { refresh(force) }
    }

    /**
     * Reads latest.json and compares its versionCode with the installed one. A check of its own
     * (not [force]d) shows nothing when there is no update, when it fails, or when the offered
     * version was put off with [later] and is not required.
     */
    suspend fun refresh(force: Boolean) {
        if (flow.value is UpdateDownloadingState) return
        if (force) flow.value = CheckingState
        val json = withContext(Dispatchers.IO) { UpdateManifest.fetch() }
        val info = if (json != null) UpdateJsonParser.parseUpdateInfo(json, deviceType) else null
        if (info == null) {
            flow.value = if (force) FailedState else NoneState
            return
        }
        if (info.versionCode <= deviceTypeCode) {
            flow.value = if (force) CheckedUpToDate else NoneState
            return
        }
        val required = info.minVersionCode != null && deviceTypeCode < info.minVersionCode
        if (!force && !required && prefs.prefs.getInt(KEY_LATER_VERSION, 0) == info.versionCode) {
            flow.value = NoneState
            return
        }
        pending = Pair(info, required)
        flow.value = UpdateAvailableState(info, required)
    }

    /** Downloads and installs the offered update; first asks for the install permission where it is missing. */
    fun update() {
        val (info, required) = pending ?: return
        if (Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()) {
            flow.value = UpdatePermissionState(required)
            return
        }
        downloadJob?.cancel()
        flow.value = UpdateDownloadingState(0L, info.size)
        downloadJob = viewModelScope.launch {
            val onProgress = { downloaded: Long, total: Long -> flow.value = UpdateDownloadingState(downloaded, total) }
            @Suppress("UNCHECKED_CAST")
            val download = UpdateDownloader(storage, info, onProgress, null) as suspend CoroutineScope.() -> Any?
            val reason = when (val result = withContext(Dispatchers.IO, download)) {
                is Downloaded -> {
                    val installed = withContext(Dispatchers.IO) { ApkInstaller(context).install(result.file) }
                    // The installer reports its outcome to InstallStatusReceiver (FlagEvents.secondary).
                    if (installed) {
                        flow.value = NoneState
                        return@launch
                    }
                    UpdateErrorKind.OTHER
                }
                is InsufficientStorage -> UpdateErrorKind.SPACE
                Rejected -> UpdateErrorKind.VERIFY
                Retry -> UpdateErrorKind.INTERRUPTED
                Offline -> UpdateErrorKind.NETWORK
                else -> UpdateErrorKind.OTHER
            }
            flow.value = UpdateErrorState(info, required, reason)
        }
    }

    /** Puts the offered (not required) version off: checks of their own do not offer it again. */
    fun later() {
        pending?.let { prefs.prefs.edit().putInt(KEY_LATER_VERSION, it.first.versionCode).apply() }
        flow.value = NoneState
    }

    fun dismiss() {
        flow.value = NoneState
    }

    /** Stops the download and offers the update again. */
    fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null
        val (info, required) = pending ?: return dismiss()
        flow.value = UpdateAvailableState(info, required)
    }

    /** Opens the system setting that lets this app install packages; the update is offered again meanwhile. */
    fun openPermissionSettings() {
        if (Build.VERSION.SDK_INT >= 26) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        val (info, required) = pending ?: return dismiss()
        flow.value = UpdateAvailableState(info, required)
    }

    companion object {
        private const val KEY_LATER_VERSION = "later_version"

        /** The start-up clean-up of old downloads and the first check run once per process. */
        @JvmStatic var cleanupStarted: Boolean = false
    }
}
