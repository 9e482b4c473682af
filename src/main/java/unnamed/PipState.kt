package unnamed

/** What picture-in-picture shows of the player: play state, video size and the kind of controls. */
data class PipState(
    @JvmField val playing: Boolean,
    @JvmField val hasChannelNav: Boolean,
    @JvmField val videoWidth: Int,
    @JvmField val videoHeight: Int,
    @JvmField val live: Boolean,
)
