/*
 * Tracks whether the app runs in online or offline mode, and why, and exposes both as state flows.
 * The init block collects the checker's connected flow and hands each change to the manager
 * through NetworkStatusCollector. onConnectivityChanged sets the first mode when it leaves UNKNOWN
 * and may move ONLINE to OFFLINE. While OFFLINE, it starts a single retry job that runs
 * checkConnection. A successful probe there returns to ONLINE and starts profile loading, queue
 * draining and download monitoring.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class OfflineModeManager(
    @JvmField val connectivity: ConnectionHealthChecker,
    private val repository: WatchProfileRepository,
    private val syncQueue: SyncQueue,
    private val downloads: DownloadRepository,
	private val preferences: OfflineProfileStore
) {
	@JvmField val modeState: MutableStateFlow<ConnectionMode> = MutableStateFlow<ConnectionMode>(ConnectionMode.UNKNOWN)
	val modeView: StateFlow<ConnectionMode> = this.modeState

	@JvmField val reasonState: MutableStateFlow<OfflineReason> = MutableStateFlow<OfflineReason>(OfflineReason.NONE)
	val reasonView: StateFlow<OfflineReason> = this.reasonState

	@JvmField var paused: Boolean = false

	@JvmField var pendingSource: String? = null

	var retryJob: Job? = null

	@JvmField var savedSource: String? = null

	@JvmField var pendingSwitch: Boolean = false

	var syncing: Boolean = false

	@JvmField var offlineEnabled: Boolean = false

	@JvmField var offlineSince: Long = 0L

	var wasOnline: Boolean = false

	var isOffline: Boolean = false

	var onlineJob: Job? = null
	
	fun onConnectivityChanged() {
		// While the connected value is null, nothing changes.
		val connected: Boolean = this.connectivity.connected.value ?: return
		when (this.modeState.value) {
			ConnectionMode.UNKNOWN -> {
				this.modeState.value = (if (!connected) ConnectionMode.OFFLINE else ConnectionMode.ONLINE)
				val connectedB = !connected
				this.isOffline = connectedB
				if (connectedB) {
					this.reasonState.value = OfflineReason.OFFLINE
				}
				Log.i("OfflineMode", LogRedactor.redact("launch mode: ${this.modeState.value}"))
			}
			ConnectionMode.ONLINE -> {
				val healthChecker = this.connectivity
				// When the device is connected and reachable again at least 5000 ms after
				// offlineSince, the saved source is cleared and an OFFLINE reason is reset, but
				// the mode is left as it is. For example, offlineSince 10000 at elapsed time 16000
				// gives 6000, so this branch runs.
				if (connected && healthChecker.connected.value == true && healthChecker.reachable.value == true && this.offlineSince > 0L && SystemClock.elapsedRealtime() - this.offlineSince >= 5000L) {
					this.savedSource = null
					if (this.reasonState.value == OfflineReason.OFFLINE) {
						this.reasonState.value = OfflineReason.NONE
					}
					return
				}
				if (!connected && this.offlineEnabled && !this.paused && healthChecker.reachable.value == false) {
					// Only the first loss copies pendingSource into savedSource; later losses keep
					// that first value.
					if (this.savedSource == null) {
						this.savedSource = this.pendingSource
						this.pendingSwitch = false
					}
					this.reasonState.value = OfflineReason.OFFLINE
					// Without pendingSwitch, only the reason changes and the mode stays ONLINE.
					if (this.offlineEnabled && this.pendingSwitch) {
						this.modeState.value = ConnectionMode.OFFLINE
						this.savedSource = null
						Log.i("OfflineMode", LogRedactor.redact("switched to offline mode"))
					}
				}
			}
			ConnectionMode.OFFLINE -> {
				if (connected && this.offlineEnabled) {
					val job = this.retryJob
					// A retry job that is still active is kept, so repeated connected events never
					// start a second probe loop.
					if (job == null || !job.isActive) {
						this.retryJob = scope.launch {
							this@OfflineModeManager.checkConnection()
						}
					}
				}
			}
		}
	}
	
	suspend fun checkConnection() {
		var attempt = 1
		// The check makes at most three probes, each cut off after 6 s, with 2 s between them. A
		// timeout gives null and counts as a failure. Losing the connection ends the check with no
		// change.
		while (attempt < 4) {
			// Each probe gets at most 6 seconds
			val reachable = withTimeoutOrNull(6000L) {
				this@OfflineModeManager.connectivity.ping()
			}
			if (reachable == true) {
				break
			}
			if (this.connectivity.connected.value != true) {
				return
			}
			delay(2000L)
			++attempt
		}
		// attempt stays below 4 only after a successful ping: success on the third try leaves it
		// at 3, while three failures leave it at 4.
		if (attempt < 4 && this.connectivity.connected.value == true && this.offlineEnabled) {
			this.wasOnline = true
			this.savedSource = null
			this.reasonState.value = OfflineReason.BACK_ONLINE
			this.isOffline = false
			this.modeState.value = ConnectionMode.ONLINE
			Log.i("OfflineMode", LogRedactor.redact("switched to online mode"))
			this.onlineJob?.cancel()
			this.onlineJob = scope.launch {
				this@OfflineModeManager.repository.getCachedProfiles()
			}
			scope.launch(Dispatchers.IO) {
				this@OfflineModeManager.syncQueue.drainQueue()
			}
			this.downloads.startMonitoring()
		}
	}
	
	/**
	 * SupervisorJob keeps one failing child from cancelling the other jobs in this scope.
	 */
	@JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

	init {
		// Each change of the device's connection is handed to the manager (NetworkStatusCollector kind 1).
		scope.launch { connectivity.connected.collect(NetworkStatusCollector(this@OfflineModeManager, 1)) }
	}
}
