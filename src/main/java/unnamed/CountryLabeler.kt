package unnamed

import java.util.Locale

/** The content type of a country row of the Live TV channel screen (variant 11): its label in [locale]. */
class CountryLabeler(val locale: Locale, val variant: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = LiveTvScreens.countryLabel(item as CountryItem, locale)
}
