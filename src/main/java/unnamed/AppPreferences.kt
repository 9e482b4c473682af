/*
 * Keeps the app's settings, per-profile Trakt sessions and the device identity in one Preferences
 * DataStore. Reads are Flows mapped from the store's data stream, most of them nullable so callers
 * can tell an unset value from a chosen one; writes are suspend functions that each run one
 * DataStore edit. Trakt tokens live under keys suffixed with a profile id, and the active-profile
 * flows switch to the new profile's keys whenever the stored active profile changes.
 * checkTraktAuth moves the older unsuffixed tokens into that scheme once and records that it has
 * done so. The device id comes from the hardware id when one is readable, with a stored random id
 * as the fallback.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.security.MessageDigest
import java.util.UUID

// File name as probed in DoevStreamApp (filesDir/datastore/doevstream_prefs.preferences_pb); SharedStoreHolder is its R8 form.
private val Context.sharedStore by preferencesDataStore(name = "doevstream_prefs")

class AppPreferences(private val context: Context) {
    // Every AppPreferences instance reads and writes the one store from the top-level delegate, so
    // writes made through one instance show up in the flows of every other instance.
    private val dataStore = context.sharedStore

    // The strings are the keys on disk, so renaming one leaves values saved under the old name
    // unread. Keys 31 to 35 are the legacy unsuffixed Trakt keys; the shown code reads them only
    // in checkTraktAuth, which then removes them.
    val ACCESS_TOKEN_KEY = stringPreferencesKey("trakt_access_token")
    val REFRESH_TOKEN_KEY = stringPreferencesKey("trakt_refresh_token")
    val TOKEN_EXPIRY_KEY = longPreferencesKey("trakt_token_expiry")
    val USERNAME_KEY = stringPreferencesKey("trakt_username")
    val TRAKT_TOKENS_MIGRATED_KEY = booleanPreferencesKey("trakt_tokens_migrated")
    val PREFERRED_QUALITY_KEY = stringPreferencesKey("preferred_quality")
    val AUTOPLAY_NEXT_KEY = booleanPreferencesKey("autoplay_next")
    val AUTOPLAY_PREVIEWS_KEY = booleanPreferencesKey("autoplay_previews")
    val PREFER_LANGUAGE_STREAMS_KEY = booleanPreferencesKey("prefer_language_streams")
    val SHOW_LIVE_TV_TAB_KEY = booleanPreferencesKey("show_live_tv_tab")
    val BACKGROUND_PLAY_KEY = booleanPreferencesKey("background_play")
    val SUBTITLE_LANGUAGE_KEY = stringPreferencesKey("subtitle_language")
    val APP_LOCALE_KEY = stringPreferencesKey("app_locale")
    val ACTIVE_PROFILE_ID_KEY = stringPreferencesKey("active_profile_id")
    val DEVICE_ID_KEY = stringPreferencesKey("device_id")
    val DEVICE_REGISTRATION_KEY = stringPreferencesKey("device_registration")
    val DEVICE_REGISTERED_AT_KEY = longPreferencesKey("device_registered_at")
    val LOCAL_DATA_MIGRATED_KEY = booleanPreferencesKey("local_data_migrated")
    val SHOW_ADULT_CONTENT_KEY = booleanPreferencesKey("show_adult_content")
    val KEYBOARD_WOBBLE_INTENSITY_KEY = intPreferencesKey("keyboard_wobble_intensity")
    val APP_LANGUAGE_KEY = stringPreferencesKey("app_language")
    val WELCOME_LANGUAGE_KEY = stringPreferencesKey("welcome_language")
    val ACTIVE_UI_LANGUAGE_KEY = stringPreferencesKey("active_ui_language")
    val SEEK_STEP_SECONDS_KEY = intPreferencesKey("seek_step_seconds")
    val NEXT_POPUP_SECONDS_KEY = intPreferencesKey("next_popup_seconds")
    val AUTOPLAY_COUNTDOWN_SECONDS_KEY = intPreferencesKey("autoplay_countdown_seconds")
    val AUDIO_PREFERRED_LANGUAGE_KEY = stringPreferencesKey("audio_preferred_language")
    val AUDIO_SECONDARY_LANGUAGE_KEY = stringPreferencesKey("audio_secondary_language")
    val SUBTITLE_SECONDARY_LANGUAGE_KEY = stringPreferencesKey("subtitle_secondary_language")
    val TUNNELING_ENABLED_KEY = booleanPreferencesKey("tunneling_enabled")
    val SUBTITLE_TEXT_SIZE_PERCENT_KEY = intPreferencesKey("subtitle_text_size_percent")
    val SUBTITLE_VERTICAL_OFFSET_PERCENT_KEY = intPreferencesKey("subtitle_vertical_offset_percent")
    val SUBTITLE_BOLD_KEY = booleanPreferencesKey("subtitle_bold")
    val SUBTITLE_TEXT_COLOR_KEY = intPreferencesKey("subtitle_text_color")
    val SUBTITLE_BACKGROUND_COLOR_KEY = intPreferencesKey("subtitle_background_color")
    val SUBTITLE_OUTLINE_COLOR_KEY = intPreferencesKey("subtitle_outline_color")
    val DEFAULT_PLAYER_KEY = stringPreferencesKey("default_player")
    val FRAME_RATE_MATCHING_KEY = booleanPreferencesKey("frame_rate_matching")
    val VIDEO_DECODER_MODE_KEY = stringPreferencesKey("video_decoder_mode")
    val LAST_CATALOG_REFRESH_AT_KEY = longPreferencesKey("last_catalog_refresh_at")

    // dataStore.data emits after any edit to any key, so flows without distinctUntilChanged can
    // repeat the same value when an unrelated setting changes.
    val qualityFlow = dataStore.data.map { prefs -> prefs[PREFERRED_QUALITY_KEY] }
    val autoplayNextFlow = dataStore.data.map { prefs -> prefs[AUTOPLAY_NEXT_KEY] }
    val autoplayPreviewsFlow = dataStore.data.map { prefs -> prefs[AUTOPLAY_PREVIEWS_KEY] }
    val preferLanguageStreamsFlow = dataStore.data.map { prefs -> prefs[PREFER_LANGUAGE_STREAMS_KEY] }
    val showLiveTvTabFlow = dataStore.data.map { prefs -> prefs[SHOW_LIVE_TV_TAB_KEY] }.distinctUntilChanged()
    val backgroundPlayFlow = dataStore.data.map { prefs -> prefs[BACKGROUND_PLAY_KEY] }.distinctUntilChanged()
    val subtitleLanguageFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_LANGUAGE_KEY] }
    val appLocaleTagFlow = dataStore.data.map { prefs -> prefs[APP_LOCALE_KEY] }

    // A stored id of "  " becomes null and " abc " becomes "abc". Writes are stored untrimmed, so
    // trimming happens here on every read.
    val activeProfileIdFlow = dataStore.data.map { prefs ->
        prefs[ACTIVE_PROFILE_ID_KEY]?.trim()?.takeIf { it.isNotEmpty() }
    }.distinctUntilChanged()

    // Follows the Trakt session of whichever profile is currently active.
    @OptIn(ExperimentalCoroutinesApi::class)
    val activeTraktAccessTokenFlow = activeProfileIdFlow.distinctUntilChanged().flatMapLatest { profileId ->
        if (profileId == null) flowOf<String?>(null) else observeKey(profileId)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val activeTraktUsernameFlow = activeProfileIdFlow.distinctUntilChanged().flatMapLatest { profileId ->
        if (profileId == null) flowOf<String?>(null) else observeValue(profileId)
    }

    // Defaults to false when the flag was never written.
    val localDataMigratedFlow = dataStore.data.map { prefs ->
        prefs[LOCAL_DATA_MIGRATED_KEY] ?: false
    }
    // Null when never set, unlike adultContentFlow, which maps the same key to false.
    val showAdultContentFlow = dataStore.data.map { prefs -> prefs[SHOW_ADULT_CONTENT_KEY] }
    /** The adult-content switch as a plain flag: off until it is set. */
    val adultContentFlow = dataStore.data.map { prefs -> prefs[SHOW_ADULT_CONTENT_KEY] ?: false }
    /** Whether the search adds TMDB's results to the add-ons' (on until it is switched off). */
    val tmdbSearchEnabledFlow = dataStore.data.map { prefs -> prefs[booleanPreferencesKey("tmdb_search_enabled")] ?: true }
    val keyboardWobbleIntensityFlow = dataStore.data.map { prefs -> prefs[KEYBOARD_WOBBLE_INTENSITY_KEY] }
    val appLanguageFlow = dataStore.data.map { prefs -> prefs[APP_LANGUAGE_KEY] }
    val welcomeLanguageFlow = dataStore.data.map { prefs -> prefs[WELCOME_LANGUAGE_KEY] }
    val activeUiLanguageFlow = dataStore.data.map { prefs -> prefs[ACTIVE_UI_LANGUAGE_KEY] }
    val seekStepSecondsFlow = dataStore.data.map { prefs -> prefs[SEEK_STEP_SECONDS_KEY] }
    val nextPopupSecondsFlow = dataStore.data.map { prefs -> prefs[NEXT_POPUP_SECONDS_KEY] }
    val autoplayCountdownSecondsFlow = dataStore.data.map { prefs -> prefs[AUTOPLAY_COUNTDOWN_SECONDS_KEY] }
    val preferredAudioLanguageFlow = dataStore.data.map { prefs -> prefs[AUDIO_PREFERRED_LANGUAGE_KEY] }
    val secondaryAudioLanguageFlow = dataStore.data.map { prefs -> prefs[AUDIO_SECONDARY_LANGUAGE_KEY] }.distinctUntilChanged()
    val secondarySubtitleLanguageFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_SECONDARY_LANGUAGE_KEY] }
    // Unlike most neighbouring flows, this one reports false rather than null when the key is
    // unset.
    val tunnelingEnabledFlow = dataStore.data.map { prefs -> prefs[TUNNELING_ENABLED_KEY] ?: false }
    val subtitleTextSizePercentFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_TEXT_SIZE_PERCENT_KEY] }
    val subtitleVerticalOffsetPercentFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_VERTICAL_OFFSET_PERCENT_KEY] }
    val subtitleBoldFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_BOLD_KEY] }
    val subtitleTextColorFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_TEXT_COLOR_KEY] }
    val subtitleBackgroundColorFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_BACKGROUND_COLOR_KEY] }
    val subtitleOutlineColorFlow = dataStore.data.map { prefs -> prefs[SUBTITLE_OUTLINE_COLOR_KEY] }
    val defaultPlayerFlow = dataStore.data.map { prefs -> prefs[DEFAULT_PLAYER_KEY] }
    val frameRateMatchingFlow = dataStore.data.map { prefs -> prefs[FRAME_RATE_MATCHING_KEY] }
    val videoDecoderModeFlow = dataStore.data.map { prefs -> prefs[VIDEO_DECODER_MODE_KEY] }
    val lastCatalogRefreshAtFlow = dataStore.data.map { prefs -> prefs[LAST_CATALOG_REFRESH_AT_KEY] }
    // The hardware-derived id wins whenever it can be computed, and it is recomputed on every
    // emission. The stored id is used only when computeDeviceId returns null.
    val deviceIdFlow = dataStore.data.map { prefs ->
        computeDeviceId() ?: prefs[DEVICE_ID_KEY]
    }

    // Removes only the active profile id; each profile's Trakt keys stay, so selecting that
    // profile again restores its session in the active-profile flows.
    suspend fun clearSession() {
        dataStore.edit { prefs ->
            prefs.remove(ACTIVE_PROFILE_ID_KEY)
        }
    }

    suspend fun setActiveProfileId(profileId: String) {
        dataStore.edit { prefs -> prefs[ACTIVE_PROFILE_ID_KEY] = profileId }
    }

    /**
     * The saved app language ("" when none is saved): applied at start before anything is shown,
     * and the fallback of the active profile's language.
     */
    val subtitleFlow = dataStore.data.map { prefs -> prefs[APP_LANGUAGE_KEY] ?: "" }

    // Hands the edit to EmitLambda with this instance, the language and 1. setWelcomeLanguage
    // passes 2 in that place.
    suspend fun setAppLanguage(language: String) {
        dataStore.edit(EmitLambda(this, language, null, 1) as suspend (MutablePreferences) -> Unit)
    }

    // A device that never registered gets (null, 0L).
    suspend fun deviceRegistration(): Pair<String?, Long> {
        val prefs = dataStore.data.first()
        return prefs[DEVICE_REGISTRATION_KEY] to (prefs[DEVICE_REGISTERED_AT_KEY] ?: 0L)
    }

    // Tries three sources in order: the hardware-derived id, then the stored id, then a fresh
    // random UUID. The derived id is never written to the store, so the stored key holds only a
    // generated id.
    suspend fun getOrCreateDeviceId(): String {
        computeDeviceId()?.let { return it }

        val storedId = dataStore.data.map { prefs -> prefs[DEVICE_ID_KEY] }.first()
        if (storedId != null) return storedId

        val generatedId = UUID.randomUUID().toString()
        dataStore.edit { prefs -> prefs[DEVICE_ID_KEY] = generatedId }
        return generatedId
    }

    // Returns the stored id only when it differs from the one derived from the hardware id.
    suspend fun previousDeviceId(): String? {
        // Without a hardware-derived id this returns null, even when an id is stored.
        val currentId = computeDeviceId() ?: return null
        val storedId = dataStore.data.map { prefs -> prefs[DEVICE_ID_KEY] }.first()
        return storedId?.takeIf { it != currentId }
    }

    // Runs at most one real migration, because the flag it writes short-circuits every later call.
    // Each value is read as its own first() of the data stream.
    suspend fun checkTraktAuth() {
        if (dataStore.data.map { prefs -> prefs[TRAKT_TOKENS_MIGRATED_KEY] ?: false }.first()) return

        val legacyAccessToken = dataStore.data.map { prefs -> prefs[ACCESS_TOKEN_KEY] }.first()
        val legacyRefreshToken = dataStore.data.map { prefs -> prefs[REFRESH_TOKEN_KEY] }.first()
        // A missing or blank access token, or a missing refresh token, means there is nothing
        // worth moving. The legacy keys are then wiped and the flag is still set.
        if (legacyAccessToken.isNullOrBlank() || legacyRefreshToken == null) {
            dataStore.edit { store ->
                store.remove(ACCESS_TOKEN_KEY)
                store.remove(REFRESH_TOKEN_KEY)
                store.remove(USERNAME_KEY)
                store.remove(TOKEN_EXPIRY_KEY)
                store[TRAKT_TOKENS_MIGRATED_KEY] = true
            }
            return
        }

        val legacyUsername = dataStore.data.map { prefs -> prefs[USERNAME_KEY] }.first()
        // Tokens stored without an expiry are copied with expiry 0.
        val legacyExpiry = dataStore.data.map { prefs -> prefs[TOKEN_EXPIRY_KEY] ?: 0L }.first()
        val legacyProfileId = dataStore.data.map { prefs -> prefs[ACTIVE_PROFILE_ID_KEY] }.first()

        // The legacy session is copied only when an active profile id is stored, under keys built
        // from that raw stored value. The value is not trimmed as activeProfileIdFlow trims it.
        // With no active profile, the legacy tokens are removed and not copied anywhere.
        dataStore.edit { store ->
            if (legacyProfileId != null) {
                store[accessTokenKeyFor(legacyProfileId)] = legacyAccessToken
                store[refreshTokenKeyFor(legacyProfileId)] = legacyRefreshToken
                if (legacyUsername != null) store[usernameKeyFor(legacyProfileId)] = legacyUsername
                store[tokenExpiryKeyFor(legacyProfileId)] = legacyExpiry
            }
            store.remove(ACCESS_TOKEN_KEY)
            store.remove(REFRESH_TOKEN_KEY)
            store.remove(USERNAME_KEY)
            store.remove(TOKEN_EXPIRY_KEY)
            store[TRAKT_TOKENS_MIGRATED_KEY] = true
        }
    }

    suspend fun saveTraktTokens(
        profileId: String,
        accessToken: String,
        refreshToken: String,
        expiresInSeconds: Int,
    ) {
        dataStore.edit { prefs ->
            prefs[accessTokenKeyFor(profileId)] = accessToken
            prefs[refreshTokenKeyFor(profileId)] = refreshToken
            // Multiplying by 1000L makes the arithmetic Long. For example, 7,776,000 seconds gives
            // 7,776,000,000 ms, which would not fit in an Int. An expiresInSeconds of 0 stores the
            // current time.
            prefs[tokenExpiryKeyFor(profileId)] = System.currentTimeMillis() + expiresInSeconds * 1000L
        }
    }

    suspend fun saveUsername(profileId: String, username: String) {
        dataStore.edit { prefs -> prefs[usernameKeyFor(profileId)] = username }
    }

    // Removes all four per-profile keys in one edit, so observers never see a token without its
    // refresh token.
    suspend fun clearTraktTokens(profileId: String) {
        dataStore.edit { prefs ->
            prefs.remove(accessTokenKeyFor(profileId))
            prefs.remove(refreshTokenKeyFor(profileId))
            prefs.remove(usernameKeyFor(profileId))
            prefs.remove(tokenExpiryKeyFor(profileId))
        }
    }

    // These plain maps have no distinctUntilChanged, so they re-emit on every store write.
    fun accessToken(profileId: String) = dataStore.data.map { prefs -> prefs[accessTokenKeyFor(profileId)] }

    fun refreshToken(profileId: String) = dataStore.data.map { prefs -> prefs[refreshTokenKeyFor(profileId)] }

    // Collects the store through PreferenceFlowMapper with this profile and 0; tokenUpdatedAt
    // passes 1 in that place.
    @Suppress("UNCHECKED_CAST")
    fun username(profileId: String): Flow<String?> =
        flow { dataStore.data.collect(PreferenceFlowMapper(this as FlowCollector<Any?>, this@AppPreferences, profileId, 0)) }

    /** The profile's stored token expiry (epoch ms), 0 when none. */
    @Suppress("UNCHECKED_CAST")
    fun tokenUpdatedAt(profileId: String): Flow<Long> =
        flow { dataStore.data.collect(PreferenceFlowMapper(this as FlowCollector<Any?>, this@AppPreferences, profileId, 1)) }

    suspend fun setWelcomeLanguage(language: String) {
        dataStore.edit(EmitLambda(this, language, null, 2) as suspend (MutablePreferences) -> Unit)
    }

    /** The keyboard wobble level (the TV settings panel's "Keyboard wobble"), read by keyboardWobbleIntensityFlow. */
    suspend fun setKeyboardWobbleIntensity(value: Float) {
        // Hands the edit to SendFloatContinuation with this instance and the value.
        dataStore.edit(SendFloatContinuation(this, value, null) as suspend (MutablePreferences) -> Unit)
    }

    // Removes only the stored device id; the registration string and its timestamp stay.
    suspend fun clearDeviceRegistrationKey() {
        dataStore.edit { prefs -> prefs.remove(DEVICE_ID_KEY) }
    }

    // Records the registration together with the wall-clock time of saving, which
    // deviceRegistration returns alongside it.
    suspend fun saveDeviceRegistration(registration: String) {
        dataStore.edit { prefs ->
            prefs[DEVICE_REGISTRATION_KEY] = registration
            prefs[DEVICE_REGISTERED_AT_KEY] = System.currentTimeMillis()
        }
    }

    private fun computeDeviceId(): String? {
        // runCatching turns any failure to read the setting into null. A blank id, or the one
        // listed value, is also rejected.
        val androidId = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull()?.takeIf { it.isNotBlank() && it != "9774d56d682e549c" } ?: return null

        // The input is "doevstream-device|<package>|<id>" as UTF-8. SHA-256 gives 32 bytes, which
        // is 64 hex characters, and take(32) keeps the first 32, that is the first 16 bytes. The
        // same hardware id and package always give the same result; another package name gives a
        // different one.
        val digest = MessageDigest.getInstance("SHA-256")
        return "doevstream-device|${context.packageName}|$androidId"
            .toByteArray(Charsets.UTF_8)
            .let(digest::digest)
            .joinToString(separator = "") { byte -> "%02x".format(byte) }
            .take(32)
    }

    // Used by activeTraktAccessTokenFlow, while observeValue below feeds activeTraktUsernameFlow.
    fun observeKey(profileId: String): Flow<String?> = dataStore.data.map { prefs ->
        prefs[accessTokenKeyFor(profileId)]
    }

    fun observeValue(profileId: String): Flow<String?> = dataStore.data.map { prefs ->
        prefs[usernameKeyFor(profileId)]
    }

    /** Marks the local data as moved to the cloud (read back by localDataMigratedFlow). */
    suspend fun markCloudMigrated() {
        // Only ever sets the flag to true; nothing in the shown code resets it.
        dataStore.edit { prefs -> prefs[LOCAL_DATA_MIGRATED_KEY] = true }
    }

    companion object {
        /**
         * Suffixes the legacy key names with the profile id, so profile "p1" stores its access
         * token under "trakt_access_token_p1".
         */
        fun accessTokenKeyFor(profileId: String) = stringPreferencesKey("trakt_access_token_$profileId")

        fun tokenExpiryKeyFor(profileId: String) = longPreferencesKey("trakt_token_expiry_$profileId")

        fun refreshTokenKeyFor(profileId: String) = stringPreferencesKey("trakt_refresh_token_$profileId")

        fun usernameKeyFor(profileId: String) = stringPreferencesKey("trakt_username_$profileId")
    }

    /** The active profile's id (see activeProfileIdFlow), or null when none is active. */
    suspend fun currentProfileId(): String? = activeProfileIdFlow.first()

    /** Writes one setting under its key (the TV settings panel's switches and pickers). */
    suspend fun <T> setPreference(key: androidx.datastore.preferences.core.Preferences.Key<T>, value: T) {
        // The key's type parameter ties the value to the key, so an Int key only accepts an Int.
        dataStore.edit { prefs -> prefs[key] = value }
    }

    /** The active profile's Trakt token expiry (epoch ms), or null when none is stored. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val activeTraktTokenExpiryFlow = activeProfileIdFlow.flatMapLatest { profileId ->
        if (profileId == null) flowOf<Long?>(null) else dataStore.data.map { prefs -> prefs[tokenExpiryKeyFor(profileId)] }
    }

    /** Whether checkTraktAuth has moved the legacy Trakt keys (false until it has). */
    val traktTokensMigratedFlow = dataStore.data.map { prefs -> prefs[TRAKT_TOKENS_MIGRATED_KEY] ?: false }

    /** When the Movies/Shows rows under [key] were last refreshed (0 when never). */
    suspend fun getLastRefresh(key: String): Long =
        dataStore.data.first()[longPreferencesKey("last_movies_shows_refresh_at_$key")] ?: 0L

    // Each key string gets its own timestamp, "last_movies_shows_refresh_at_" plus the key,
    // separate from LAST_CATALOG_REFRESH_AT_KEY. getLastRefresh reads the same name and returns 0
    // when it was never written.
    suspend fun setLastRefresh(key: String, at: Long) {
        dataStore.edit { prefs -> prefs[longPreferencesKey("last_movies_shows_refresh_at_$key")] = at }
    }
}
