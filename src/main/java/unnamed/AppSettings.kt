package unnamed

/** The playback timings that are synced per profile through the user_settings row. */
data class AppSettings(
    val nextPopupSeconds: Int? = null,
    val autoplayCountdownSeconds: Int? = null,
    val seekStepSeconds: Int? = null,
) {
    companion object {
        /** No timing set: the player keeps its built-in timings. */
        fun defaults() = AppSettings()

        fun from(row: PlaybackPreferencesRow) =
            AppSettings(row.nextPopupSeconds, row.autoplayCountdownSeconds, row.seekStepSeconds)

        /**
         * The row to upload from UserSettingsRepository.createSettingsFlow's value, whose second
         * array starts with the popup, countdown and seek-step seconds.
         */
        fun toRow(settings: Pair<Pair<Array<Any?>, Array<Any?>>, String?>) = PlaybackPreferencesRow(
            nextPopupSeconds = settings.first.second[0] as Int?,
            autoplayCountdownSeconds = settings.first.second[1] as Int?,
            seekStepSeconds = settings.first.second[2] as Int?,
        )
    }
}

/** The synced keys the row has a value for (UserSettingsRepository.SECONDS_SETTING_KEYS). */
val PlaybackPreferencesRow.values: Map<String, Int>
    get() = buildMap {
        nextPopupSeconds?.let { put("next_popup_seconds", it) }
        autoplayCountdownSeconds?.let { put("autoplay_countdown_seconds", it) }
        seekStepSeconds?.let { put("seek_step_seconds", it) }
    }
