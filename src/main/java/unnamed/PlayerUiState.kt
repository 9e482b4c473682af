package unnamed

/** The in-app player screen's state: the playback position and the duration of the played item, in ms. */
data class PlayerUiState(
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    /** The player plays (the controls show pause, else play). */
    val playing: Boolean = false,
    /** The controls show over the video; hidden, a key of the remote shows them again (PlayerKeyHandler). */
    val controlsVisible: Boolean = true,
    /** The menu open over the player ("tracks"), null without one: keys then go to it. */
    val activeOverlay: String? = null,
    /** A stream is being opened (failover moves to the next candidate). */
    val loadingLabel: Boolean = false,
    /** The error shown over the player when no stream could be played. */
    val sheetError: String? = null,
) {
    companion object {
        /** The state once playback is over: nothing is loading any more. */
        @JvmStatic
        fun copyIdle(state: PlayerUiState): PlayerUiState = state.copy(loadingLabel = false)
    }
}
