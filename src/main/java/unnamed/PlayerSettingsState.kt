package unnamed

/**
 * The app settings the settings screen's rows show (PlayerSettingsScreen), as stored in AppPreferences;
 * a setting never written reads as its default here.
 */
data class PlayerSettingsState(
    @JvmField val audioPreferredLanguage: String = "",
    @JvmField val audioSecondaryLanguage: String = "",
    @JvmField val appLanguage: String = "",
    @JvmField val showLiveTvTab: Boolean = true,
    @JvmField val showAdultContent: Boolean = false,
    @JvmField val preferredQuality: String = "Auto",
    @JvmField val autoplayNext: Boolean = true,
    @JvmField val autoplayPreviews: Boolean = false,
    @JvmField val preferLanguageStreams: Boolean = false,
    @JvmField val backgroundPlay: Boolean = false,
    @JvmField val defaultPlayer: String = "exoplayer",
    @JvmField val seekStepSeconds: Int = 10,
    @JvmField val nextPopupSeconds: Int = 30,
    @JvmField val autoplayCountdownSeconds: Int = 10,
    @JvmField val subtitleLanguage: String = "en",
    @JvmField val subtitleSecondaryLanguage: String = "",
    @JvmField val subtitleTextSizePercent: Int = 100,
    @JvmField val subtitleVerticalOffsetPercent: Int = 10,
    @JvmField val subtitleBold: Boolean = false,
    @JvmField val subtitleTextColor: Int = -1,
    @JvmField val subtitleBackgroundColor: Int = 0,
    @JvmField val subtitleOutlineColor: Int = -16777216,
    @JvmField val tunnelingEnabled: Boolean = false,
    @JvmField val frameRateMatching: Boolean = false,
    @JvmField val videoDecoderMode: String = "hardware",
)
