package unnamed

/** The languages the app's interface offers. */
val supportedLanguageCodes = listOf("en", "it", "es", "de", "fr", "pt", "ru", "ja", "ko", "zh", "ar", "nl", "pl", "tr", "hi")

/** The app language for a device language: the device's when supported, else "en". */
fun resolveAppLanguage(deviceLanguage: String): String =
    if (deviceLanguage in supportedLanguageCodes) deviceLanguage else "en"
