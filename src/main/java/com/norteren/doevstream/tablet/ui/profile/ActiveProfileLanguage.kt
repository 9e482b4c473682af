/*
 * Derives two language codes from the active profile id and the profile list, and holds them as
 * eagerly started state flows on a private scope. The TMDB code runs the profile's language
 * through normalizeTmdbLanguage. The app code falls back to the subtitle preference when the
 * profile has none. An init collector writes each distinct app code back to preferences.
 */
package com.norteren.doevstream.tablet.ui.profile

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.WatchProfileRepository

class ActiveProfileLanguage(
    private val watchProfileRepository: WatchProfileRepository,
    private val appPreferences: AppPreferences
) {

    /**
     * The supervisor job keeps a failure in the persisting collector from cancelling the
     * coroutines that share both flows.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default
    )

    /**
     * Holds "en-US" until both upstream flows have emitted.
     */
    val currentTmdbLanguage: kotlinx.coroutines.flow.StateFlow<String> =
        kotlinx.coroutines.flow.combine(
            appPreferences.activeProfileIdFlow,
            watchProfileRepository.profiles
        ) { activeProfileId, profiles ->
            val activeProfile = profiles.find { it.id == activeProfileId }
            // No matching profile or a null code yields "en", which becomes "en-US".
            val profileLang = activeProfile?.languageCode ?: "en"
            normalizeTmdbLanguage(profileLang)
        }.distinctUntilChanged().stateIn(scope, kotlinx.coroutines.flow.SharingStarted.Eagerly, "en-US")

    val currentAppLanguage: kotlinx.coroutines.flow.StateFlow<String> =
        kotlinx.coroutines.flow.combine(
            appPreferences.subtitleFlow,
            appPreferences.activeProfileIdFlow,
            watchProfileRepository.profiles
        ) { subtitleLang, activeProfileId, profiles ->
            val activeProfile = profiles.find { it.id == activeProfileId }
            val profileAppLang = activeProfile?.languageCode
            // Example: profile code "" with subtitle "de" gives "de", and both blank gives "en".
            profileAppLang?.takeIf { it.isNotBlank() } ?: subtitleLang.ifBlank { "en" }
        }.distinctUntilChanged().stateIn(scope, kotlinx.coroutines.flow.SharingStarted.Eagerly, "en")

    init {
        // Persist every change of the effective app language.
        scope.launch {
            // Collecting a StateFlow delivers its current value first, so the initial "en" is also
            // persisted.
            currentAppLanguage.collect { lang ->
                appPreferences.setAppLanguage(lang)
            }
        }
    }

    /**
     * Example: "pt" becomes "pt-BR", while "sv" is returned as "sv".
     */
    companion object {
        /** Maps a bare language code to its TMDB region form; unknown codes pass through. */
        fun normalizeTmdbLanguage(code: String): String = when (code) {
            "en" -> "en-US"
            "it" -> "it-IT"
            "es" -> "es-ES"
            "de" -> "de-DE"
            "fr" -> "fr-FR"
            "pt" -> "pt-BR"
            "ru" -> "ru-RU"
            "ja" -> "ja-JP"
            "ko" -> "ko-KR"
            "zh" -> "zh-CN"
            "ar" -> "ar-SA"
            "nl" -> "nl-NL"
            "pl" -> "pl-PL"
            "tr" -> "tr-TR"
            "hi" -> "hi-IN"
            else -> code
        }
    }
}
