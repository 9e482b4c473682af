package unnamed

/** What the live player is doing. */
sealed interface PlaybackState

/** The player is ready and plays [value], the channel asked for. */
class PlaybackReady(@JvmField val value: AddonPlaybackRequest) : PlaybackState
