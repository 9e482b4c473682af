package unnamed

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder

/**
 * XMLTV times: "yyyyMMddHHmmss" followed by an optional zone offset ("+0100", "-0530", "+01:00");
 * a time without an offset is UTC.
 */
object XmltvDates {
    @JvmField
    val FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendPattern("yyyyMMddHHmmss")
        .optionalStart().appendLiteral(' ').optionalEnd()
        .optionalStart().appendOffset("+HHMM", "+0000").optionalEnd()
        .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
        .parseDefaulting(java.time.temporal.ChronoField.OFFSET_SECONDS, 0)
        .toFormatter()

    /** Epoch milliseconds of an XMLTV time, or null when it is missing or does not parse. */
    @JvmStatic
    fun parseTime(value: String?): Long? {
        val text = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            OffsetDateTime.parse(text, FORMATTER).toInstant().toEpochMilli()
        } catch (_: Exception) {
            null
        }
    }
}
