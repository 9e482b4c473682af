package unnamed

/**
 * The app tour's state as TourPrefs keeps it in the "app_tour" prefs: whether the tour prompt was
 * answered, whether tour mode is on, and the tour keys already seen.
 */
data class TourState(
    @JvmField val promptAnswered: Boolean,
    @JvmField val tourMode: Boolean,
    @JvmField val seen: Set<String>,
)
