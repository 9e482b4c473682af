package unnamed

/** The in-app player screen's state: the playback position and the duration of the played item, in ms. */
data class PlayerUiState(
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
)
