package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.core.network.model.TraktDeviceCodeRequest
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The settings view model (SettingsViewModel in the phone settings screens): the Trakt part of the
 * account panel (connect by device code, disconnect, and the backfill of the profile's watched
 * history to Trakt, TraktBackfillSyncJob, with its state) and the app settings the settings rows
 * show and write ([settings], the setters).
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
    val watchProfileRepository: WatchProfileRepository,
    private val watchHistoryRepository: WatchHistoryRepository,
    private val progressRepository: ProgressRepository,
) : ViewModel() {

    /** Written by runSettingsFlow (the device-code sign-in). */
    val traktState = MutableStateFlow(TraktAuthState())
    val authState: StateFlow<TraktAuthState> = traktState.asStateFlow()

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
                traktState.update { it.copy(isConnected = token != null) }
            }
        }
    }

    /** Requests a device code, shows it and polls until it is approved or runs out (runSettingsFlow). */
    fun connect() {
        authJob?.cancel()
        authJob = viewModelScope.launch { runSettingsFlow(this@BackfillDependencies) }
    }

    fun cancelAuth() {
        authJob?.cancel()
        authJob = null
    }

    /** Signs the active profile out of Trakt (revoking the token) and drops its stored login. */
    fun disconnect() {
        viewModelScope.launch {
            traktAuth.revokeAndDelete()
            traktState.value = TraktAuthState()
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

    /** The signed-in account's e-mail (the account section's "Signed in as"), read by [loadAccount]. */
    val userEmail = MutableStateFlow<String?>(null)

    /** The account's devices (the devices section), read by [loadAccount]. */
    val devices = MutableStateFlow<List<DeviceInfo>>(emptyList())

    /** The account deletion of the account section's dialog. */
    val deleteState = MutableStateFlow<com.norteren.doevstream.tablet.ui.auth.AccountDeleteState>(
        com.norteren.doevstream.tablet.ui.auth.AccountDeleteState.Idle,
    )

    /** Counts the watch-history clears; a new count shows the "cleared" message. */
    val historyCleared = MutableStateFlow(0)

    /** Reads the account's e-mail and its devices, as the settings screen opens. */
    fun loadAccount() {
        userEmail.value = authRepository.sessionStore.auth.currentUserOrNull()?.email
        viewModelScope.launch {
            deviceRepository.getDevices().onSuccess { rows ->
                devices.value = rows.map { DeviceInfo(it.deviceName, it.deviceId, it.lastSeen) }
            }
        }
    }

    /** Leaves the active profile: the profile choice comes back. */
    fun switchProfile() {
        viewModelScope.launch { settingsStore.clearSession() }
    }

    fun signOut() {
        viewModelScope.launch { authRepository.signOut() }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            deleteState.value = com.norteren.doevstream.tablet.ui.auth.AccountDeleteState.Deleting
            authRepository.deleteAccount()
                .onSuccess { deleteState.value = com.norteren.doevstream.tablet.ui.auth.AccountDeleteState.Success }
                .onFailure {
                    deleteState.value = com.norteren.doevstream.tablet.ui.auth.AccountDeleteState.Error(
                        it.message ?: context.getString(com.norteren.doevstream.R.string.account_delete_failed),
                    )
                }
        }
    }

    fun resetDeleteState() {
        deleteState.value = com.norteren.doevstream.tablet.ui.auth.AccountDeleteState.Idle
    }

    /** Removes the active profile's watch history and progress (Continue Watching). */
    fun clearHistory() {
        viewModelScope.launch {
            val profileId = settingsStore.activeProfileIdFlow.first() ?: return@launch
            watchHistoryRepository.deleteHistory(profileId)
            progressRepository.deleteProgress(profileId)
            historyCleared.value += 1
        }
    }

    /** The stored app settings, each at its default until written (PlayerSettingsScreen's rows). */
    val settings: StateFlow<PlayerSettingsState> = settingsStore.run {
        combine(
            listOf(
                preferredAudioLanguageFlow, secondaryAudioLanguageFlow, appLanguageFlow, showLiveTvTabFlow, showAdultContentFlow,
                qualityFlow, autoplayNextFlow, autoplayPreviewsFlow, preferLanguageStreamsFlow, backgroundPlayFlow,
                defaultPlayerFlow, seekStepSecondsFlow, nextPopupSecondsFlow, autoplayCountdownSecondsFlow, subtitleLanguageFlow,
                secondarySubtitleLanguageFlow, subtitleTextSizePercentFlow, subtitleVerticalOffsetPercentFlow, subtitleBoldFlow,
                subtitleTextColorFlow, subtitleBackgroundColorFlow, subtitleOutlineColorFlow, tunnelingEnabledFlow,
                frameRateMatchingFlow, videoDecoderModeFlow,
            ),
        ) { v ->
            val d = PlayerSettingsState()
            PlayerSettingsState(
                v[0] as String? ?: d.audioPreferredLanguage, v[1] as String? ?: d.audioSecondaryLanguage,
                v[2] as String? ?: d.appLanguage, v[3] as Boolean? ?: d.showLiveTvTab, v[4] as Boolean? ?: d.showAdultContent,
                v[5] as String? ?: d.preferredQuality, v[6] as Boolean? ?: d.autoplayNext, v[7] as Boolean? ?: d.autoplayPreviews,
                v[8] as Boolean? ?: d.preferLanguageStreams, v[9] as Boolean? ?: d.backgroundPlay, v[10] as String? ?: d.defaultPlayer,
                v[11] as Int? ?: d.seekStepSeconds, v[12] as Int? ?: d.nextPopupSeconds, v[13] as Int? ?: d.autoplayCountdownSeconds,
                v[14] as String? ?: d.subtitleLanguage, v[15] as String? ?: d.subtitleSecondaryLanguage,
                v[16] as Int? ?: d.subtitleTextSizePercent, v[17] as Int? ?: d.subtitleVerticalOffsetPercent,
                v[18] as Boolean? ?: d.subtitleBold, v[19] as Int? ?: d.subtitleTextColor, v[20] as Int? ?: d.subtitleBackgroundColor,
                v[21] as Int? ?: d.subtitleOutlineColor, v[22] as Boolean, v[23] as Boolean? ?: d.frameRateMatching,
                v[24] as String? ?: d.videoDecoderMode,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PlayerSettingsState())
    }

    private fun <T> save(key: androidx.datastore.preferences.core.Preferences.Key<T>, value: T): Job =
        viewModelScope.launch { settingsStore.setPreference(key, value) }

    /** A synced playback timing: stored, then the profile's user_settings row is uploaded with it. */
    private fun saveSynced(key: androidx.datastore.preferences.core.Preferences.Key<Int>, value: Int): Job =
        viewModelScope.launch {
            settingsStore.setPreference(key, value)
            val profileId = settingsStore.activeProfileIdFlow.first() ?: return@launch
            userSettingsRepository.saveSettings(profileId, AppSettings.toRow(userSettingsRepository.createSettingsFlow().first()))
        }

    fun setAudioPreferredLanguage(code: String): Job = save(settingsStore.AUDIO_PREFERRED_LANGUAGE_KEY, code)
    fun setAudioSecondaryLanguage(code: String): Job = save(settingsStore.AUDIO_SECONDARY_LANGUAGE_KEY, code)

    /**
     * Saves the app language; with [apply] the active profile takes it too (a blank code: the device
     * language where the app has it, else "en").
     */
    fun setAppLanguage(code: String, apply: Boolean = true): Job = viewModelScope.launch { unnamed.setAppLanguage(this@BackfillDependencies, code, apply) }

    fun setShowLiveTvTab(show: Boolean): Job = save(settingsStore.SHOW_LIVE_TV_TAB_KEY, show)
    fun setShowAdultContent(show: Boolean): Job = save(settingsStore.SHOW_ADULT_CONTENT_KEY, show)
    fun setAutoplayNext(enabled: Boolean): Job = save(settingsStore.AUTOPLAY_NEXT_KEY, enabled)
    fun setAutoplayPreviews(enabled: Boolean): Job = save(settingsStore.AUTOPLAY_PREVIEWS_KEY, enabled)
    fun setPreferLanguageStreams(enabled: Boolean): Job = save(settingsStore.PREFER_LANGUAGE_STREAMS_KEY, enabled)

    /** Background playback (background_play): read by the live channel page and the player. */
    fun setBackgroundPlay(enabled: Boolean): Job = save(settingsStore.BACKGROUND_PLAY_KEY, enabled)
    fun setDefaultPlayer(player: String): Job = save(settingsStore.DEFAULT_PLAYER_KEY, player)
    fun setSeekStepSeconds(seconds: Int): Job = saveSynced(settingsStore.SEEK_STEP_SECONDS_KEY, seconds)
    fun setNextPopupSeconds(seconds: Int): Job = saveSynced(settingsStore.NEXT_POPUP_SECONDS_KEY, seconds)
    fun setAutoplayCountdownSeconds(seconds: Int): Job = saveSynced(settingsStore.AUTOPLAY_COUNTDOWN_SECONDS_KEY, seconds)
    fun setSubtitleLanguage(code: String): Job = save(settingsStore.SUBTITLE_LANGUAGE_KEY, code)
    fun setSubtitleSecondaryLanguage(code: String): Job = save(settingsStore.SUBTITLE_SECONDARY_LANGUAGE_KEY, code)
    fun setSubtitleTextSizePercent(percent: Int): Job = save(settingsStore.SUBTITLE_TEXT_SIZE_PERCENT_KEY, percent)
    fun setSubtitleVerticalOffsetPercent(percent: Int): Job = save(settingsStore.SUBTITLE_VERTICAL_OFFSET_PERCENT_KEY, percent)
    fun setSubtitleBold(bold: Boolean): Job = save(settingsStore.SUBTITLE_BOLD_KEY, bold)
    fun setSubtitleTextColor(color: Int): Job = save(settingsStore.SUBTITLE_TEXT_COLOR_KEY, color)
    fun setSubtitleBackgroundColor(color: Int): Job = save(settingsStore.SUBTITLE_BACKGROUND_COLOR_KEY, color)
    fun setSubtitleOutlineColor(color: Int): Job = save(settingsStore.SUBTITLE_OUTLINE_COLOR_KEY, color)
    fun setTunnelingEnabled(enabled: Boolean): Job = save(settingsStore.TUNNELING_ENABLED_KEY, enabled)
    fun setFrameRateMatching(enabled: Boolean): Job = save(settingsStore.FRAME_RATE_MATCHING_KEY, enabled)
    fun setVideoDecoderMode(mode: String): Job = save(settingsStore.VIDEO_DECODER_MODE_KEY, mode)
}
