package unnamed

import android.content.res.Resources
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes the sync status and the network error ("network" or null) that the IPTV sync holds.
 * The phone settings screen reads the stored app settings here ([settings]) and its rows (PlayerSettingsScreen)
 * write each one through a setter, into the same AppPreferences keys the TV settings panel writes.
 */
class SettingsViewModel(
    val iptvSync: IptvSync,
    @JvmField val preferences: AppPreferences,
    private val profiles: WatchProfileRepository,
) : ViewModel() {
    val source: StateFlow<SyncStatus> = iptvSync.syncStatus
    val items: StateFlow<String?> = iptvSync.networkStatus

    /** The stored app settings, each at its default until written. */
    @JvmField
    val settings: StateFlow<PlayerSettingsState> = preferences.run {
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

    private fun <T> save(key: Preferences.Key<T>, value: T): Job = viewModelScope.launch { preferences.setPreference(key, value) }

    fun setAudioPreferredLanguage(code: String): Job = save(preferences.AUDIO_PREFERRED_LANGUAGE_KEY, code)
    fun setAudioSecondaryLanguage(code: String): Job = save(preferences.AUDIO_SECONDARY_LANGUAGE_KEY, code)
    fun setSubtitleLanguage(code: String): Job = save(preferences.SUBTITLE_LANGUAGE_KEY, code)
    fun setSubtitleSecondaryLanguage(code: String): Job = save(preferences.SUBTITLE_SECONDARY_LANGUAGE_KEY, code)
    fun setShowLiveTvTab(show: Boolean): Job = save(preferences.SHOW_LIVE_TV_TAB_KEY, show)
    fun setShowAdultContent(show: Boolean): Job = save(preferences.SHOW_ADULT_CONTENT_KEY, show)
    fun setAutoplayNext(enabled: Boolean): Job = save(preferences.AUTOPLAY_NEXT_KEY, enabled)
    fun setAutoplayPreviews(enabled: Boolean): Job = save(preferences.AUTOPLAY_PREVIEWS_KEY, enabled)
    fun setPreferLanguageStreams(enabled: Boolean): Job = save(preferences.PREFER_LANGUAGE_STREAMS_KEY, enabled)

    /** Background playback (background_play): read by the live channel page and the player. */
    fun setBackgroundPlay(enabled: Boolean): Job = save(preferences.BACKGROUND_PLAY_KEY, enabled)
    fun setDefaultPlayer(player: String): Job = save(preferences.DEFAULT_PLAYER_KEY, player)
    fun setSeekStepSeconds(seconds: Int): Job = save(preferences.SEEK_STEP_SECONDS_KEY, seconds)
    fun setNextPopupSeconds(seconds: Int): Job = save(preferences.NEXT_POPUP_SECONDS_KEY, seconds)
    fun setAutoplayCountdownSeconds(seconds: Int): Job = save(preferences.AUTOPLAY_COUNTDOWN_SECONDS_KEY, seconds)
    fun setTunnelingEnabled(enabled: Boolean): Job = save(preferences.TUNNELING_ENABLED_KEY, enabled)
    fun setFrameRateMatching(enabled: Boolean): Job = save(preferences.FRAME_RATE_MATCHING_KEY, enabled)
    fun setVideoDecoderMode(mode: String): Job = save(preferences.VIDEO_DECODER_MODE_KEY, mode)
    fun setSubtitleTextSizePercent(percent: Int): Job = save(preferences.SUBTITLE_TEXT_SIZE_PERCENT_KEY, percent)
    fun setSubtitleVerticalOffsetPercent(percent: Int): Job = save(preferences.SUBTITLE_VERTICAL_OFFSET_PERCENT_KEY, percent)
    fun setSubtitleBold(bold: Boolean): Job = save(preferences.SUBTITLE_BOLD_KEY, bold)
    fun setSubtitleTextColor(color: Int): Job = save(preferences.SUBTITLE_TEXT_COLOR_KEY, color)
    fun setSubtitleBackgroundColor(color: Int): Job = save(preferences.SUBTITLE_BACKGROUND_COLOR_KEY, color)
    fun setSubtitleOutlineColor(color: Int): Job = save(preferences.SUBTITLE_OUTLINE_COLOR_KEY, color)

    /**
     * Saves the app language ("" follows the device); with [apply] the active profile takes it too, a blank code as
     * the device language when the app offers it, else "en".
     */
    fun setAppLanguage(code: String, apply: Boolean): Job = viewModelScope.launch {
        preferences.setAppLanguage(code)
        if (!apply) return@launch
        val profileId = preferences.activeProfileIdFlow.first() ?: return@launch
        val tag = code.ifBlank {
            val deviceLanguage = Resources.getSystem().configuration.locales[0].language
            if (deviceLanguage in SettingsScreens.languageCodes) deviceLanguage else "en"
        }
        profiles.setLanguageCode(profileId, tag)
    }
}
