package unnamed

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Names of the settings' language options (SettingsScreens.buildLanguageOptions and the subtitle and audio lists):
 * each language named in its own language, capitalised as that locale does; looked up once per tag.
 */
object LanguageNames {
    @JvmField
    val cache: MutableMap<String, String> = ConcurrentHashMap()

    /** The name of [code] as [locale] writes it (the app language list: "Deutsch", "Français"). */
    @JvmStatic
    fun displayName(code: String, locale: Locale): String = cache.getOrPut(code + "|" + locale.toLanguageTag()) {
        locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }

    /** The name of [code] in its own language (subtitle and audio language lists). */
    @JvmStatic
    fun nativeName(code: String): String = Locale.forLanguageTag(code).let { displayName(code, it) }
}
