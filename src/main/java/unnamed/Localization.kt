package unnamed

import java.util.Locale

/** English language names shown in the device's language. */
object Localization {
    /**
     * [name] (an English language name such as "Spanish") in the default locale's language; a
     * name that is no language, such as "Dual Audio", comes back unchanged.
     */
    fun translate(name: String): String {
        val locale = Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH) == name }
            ?: return name
        return locale.getDisplayLanguage(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}
