package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.model.TraktDeviceCodeRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Trakt part of the account panel: connect by device code, disconnect, and the backfill of the
 * profile's watched history to Trakt (TraktBackfillSyncJob) with its state.
 */
class BackfillDependencies(
    val context: Context,
    val settingsStore: AppPreferences,
    val traktAuth: TraktSyncManager,
    val watchedRepository: TraktWatchedRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val authRepository: AuthRepository2,
    private val volatileCache: VolatileCache,
    private val deviceRepository: DeviceRepository,
    private val appContext: Context,
    private val watchProfileRepository: WatchProfileRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val progressRepository: ProgressRepository,
) : ViewModel() {

    private val _authState = MutableStateFlow(TraktAuthState())
    val authState: StateFlow<TraktAuthState> = _authState.asStateFlow()

    val username: StateFlow<String?> =
        settingsStore.activeTraktUsernameFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Written by TraktBackfillSyncJob. */
    val state = MutableStateFlow<TraktSyncState>(TraktSyncIdle)
    val syncState: StateFlow<TraktSyncState> = state.asStateFlow()

    /** Read by the start-up job, which backfills only when no backfill was started yet. */
    @JvmField var backfillStarted: Boolean = false

    private var authJob: Job? = null

    init {
        viewModelScope.launch {
            settingsStore.activeTraktAccessTokenFlow.collect { token ->
                _authState.update { it.copy(isConnected = token != null) }
            }
        }
    }

    /** Requests a device code, shows it and polls until it is approved or runs out. */
    fun connect() {
        authJob?.cancel()
        authJob = viewModelScope.launch {
            val profileId = settingsStore.activeProfileIdFlow.first() ?: return@launch
            _authState.update { it.copy(isAuthorizing = true, userCode = null, verificationUrl = null, error = null) }
            try {
                val response = traktAuth.service.getDeviceCode(TraktDeviceCodeRequest(traktAuth.clientId))
                _authState.update {
                    it.copy(userCode = response.userCode, verificationUrl = response.verificationUrl, expiresIn = response.expiresIn)
                }
                val success = traktAuth.pollForToken(response.interval, response.deviceCode, profileId)
                if (success) traktAuth.fetchUsername(profileId)
                _authState.update {
                    it.copy(isAuthorizing = false, isConnected = success || it.isConnected, userCode = null, expiresIn = null)
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                _authState.update { it.copy(isAuthorizing = false, userCode = null, verificationUrl = null, expiresIn = null) }
                throw e
            } catch (e: Exception) {
                _authState.update { it.copy(isAuthorizing = false, userCode = null, error = e.message) }
            }
        }
    }

    fun cancelAuth() {
        authJob?.cancel()
        authJob = null
    }

    /** Signs the active profile out of Trakt (revoking the token) and drops its stored login. */
    fun disconnect() {
        viewModelScope.launch {
            traktAuth.revokeAndDelete()
            _authState.value = TraktAuthState()
            state.value = TraktSyncIdle
        }
    }

    /** Backfills the profile's local watched history to Trakt; the outcome goes to [state]. */
    fun syncHistory() {
        backfillStarted = true
        viewModelScope.launch { TraktBackfillSyncJob(this@BackfillDependencies).run() }
    }

    fun resetSyncState() {
        state.value = TraktSyncIdle
    }
}
