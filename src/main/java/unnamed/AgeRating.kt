package unnamed

/**
 * The age band a kids profile filters titles to. [maxAge] is the oldest age of the band and
 * [certification] the highest US movie certification it allows (TMDB's certification.lte).
 * Bands follow declaration order, youngest first.
 */
enum class AgeRating(val maxAge: Int, val certification: String) {
    UNDER_7(6, "G"),
    UNDER_10(9, "PG"),
    UNDER_13(12, "PG"),
    UNDER_16(15, "PG-13"),
    UNDER_18(17, "PG-13");

    /**
     * True when a title carrying the US [rating] (movie or TV) may be shown in this band. A
     * missing or unknown rating is never allowed.
     */
    fun allows(rating: String?): Boolean {
        val minAge = MIN_AGE[rating?.trim()?.uppercase()] ?: return false
        return minAge <= maxAge
    }

    companion object {
        /** The band of a kids profile that has no age set: the youngest. */
        val DEFAULT = UNDER_7

        /** The youngest age each US movie and TV certification is meant for. */
        private val MIN_AGE = mapOf(
            "G" to 0, "PG" to 8, "PG-13" to 13, "R" to 17, "NC-17" to 18,
            "TV-Y" to 0, "TV-G" to 0, "TV-Y7" to 7, "TV-PG" to 10, "TV-14" to 14, "TV-MA" to 17,
        )

        /** The band an [age] falls in; no age gives [DEFAULT], ages past the last band the last. */
        fun fromAge(age: Int?): AgeRating {
            if (age == null) return DEFAULT
            return entries.firstOrNull { age <= it.maxAge } ?: entries.last()
        }
    }
}
