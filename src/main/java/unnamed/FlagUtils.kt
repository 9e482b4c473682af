package unnamed

/** Flags for the country codes of the Live TV lists. */
object FlagUtils {
    /** The flag emoji of a two-letter country code ("DE" gives the regional indicators D and E); any other code gets the globe. */
    @JvmStatic
    fun flagEmoji(code: String): String {
        val upper = code.uppercase()
        if (upper.length != 2 || !upper.all { it in 'A'..'Z' }) return "\uD83C\uDF10"
        return upper.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
