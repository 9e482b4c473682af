package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The welcome screen's language choice.
 */
class WelcomeViewModel(
        private val repository: AppPreferences,
        private val context: Context
) : ViewModel() {

    /** Stores [language] as the welcome language, then runs [onDone] (on the main thread). */
    fun selectLanguage(language: String, onDone: () -> Unit) {
        viewModelScope.launch {
            repository.setWelcomeLanguage(language)
            onDone()
        }
    }
}
