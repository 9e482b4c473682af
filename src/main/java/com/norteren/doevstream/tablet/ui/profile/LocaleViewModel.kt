package com.norteren.doevstream.tablet.ui.profile

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** The app language of the screens: the active profile's language, see [ActiveProfileLanguage]. */
class LocaleViewModel(
    private val activeProfileLanguage: ActiveProfileLanguage
) : ViewModel() {

    /** The language code the app shows, e.g. "en"; updated when the active profile changes. */
    val appLanguage: StateFlow<String> = activeProfileLanguage.currentAppLanguage

    /** Switches the app's locale to [languageCode] at once, before the profile is saved. */
    fun setLanguage(languageCode: String) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageCode))
    }
}
